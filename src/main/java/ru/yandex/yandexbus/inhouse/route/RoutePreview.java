/*
 * Renders a masstransit route as a wrapping row of compact section views inside a FlexboxLayout.
 * setRoute rebuilds the children from the route's sections. A walking section shows its time, and
 * a section with exactly one transport gets a single-transport or underground view. A section with
 * several transports or vehicle types gets a glued view, built by createGluedSection with
 * bindRecommendedTransport and bindGluedText. Alert or night markers are added next. The
 * RouteCitiesInfo passed with the route picks city-specific underground icons from each section's
 * start point.
 */
package ru.yandex.yandexbus.inhouse.route;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.android.flexbox.FlexboxLayout;
import com.yandex.mapkit.geometry.Point;

import java.util.Collection;
import java.util.List;

import ru.yandex.yandexbus.inhouse.R;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.model.alert.ThreadAlert;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.route.preview.RouteCitiesInfo;
import ru.yandex.yandexbus.inhouse.route.preview.UndergroundIconProvider;
import ru.yandex.yandexbus.inhouse.utils.util.ColorUtil;

public class RoutePreview extends FlexboxLayout {

    /**
     * Last route rendered. setRoute compares against it to skip rebuilding an equal route.
     */
    private MasstransitRouteModel route;
    /**
     * Until setRoute supplies one, every point resolves to the unknown city.
     */
    private RouteCitiesInfo citiesInfo = RoutePreview::unknownCityInfo;

    private final Resources resources;
    private final LayoutInflater inflater;
    /**
     * Set from index 0 of the RoutePreview attributes. When true, the constructors leave flex wrap
     * as the superclass set it.
     */
    private boolean flexWrapFromAttributes = false;

    public RoutePreview(Context context) {
        super(context);
        // A view created in code has no attributes to consult, so it always gets flex wrap 1.
        setFlexWrap(1);
        resources = getResources();
        inflater = LayoutInflater.from(context);
    }

    public RoutePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        resources = getResources();
        inflater = LayoutInflater.from(context);
        // Attributes are read before applyFlexWrap because that method depends on the flag they
        // set.
        readAttributes(context, attrs);
        applyFlexWrap();
    }

    public RoutePreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resources = getResources();
        inflater = LayoutInflater.from(context);
        readAttributes(context, attrs);
        applyFlexWrap();
    }

    private static CityLocationInfo unknownCityInfo(Point point) {
        return CityLocationInfo.Companion.getUNKNOWN();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Reads index 0 of the RoutePreview styleable, defaulting to false. The recycle in finally
        // returns the TypedArray even if the read throws.
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoutePreview, 0, 0);
        try {
            flexWrapFromAttributes = arr.getBoolean(0, false);
        } finally {
            arr.recycle();
        }
    }

    private void applyFlexWrap() {
        // Sets wrap 1 only when the attribute is false or absent. A true value keeps the wrap set
        // by the superclass constructor.
        if (!flexWrapFromAttributes) {
            setFlexWrap(1);
        }
    }

    /**
     * route must be non-null because equals is called on it. For an equal route the method returns
     * early and does not store the new citiesInfo either.
     */
    public final void setRoute(MasstransitRouteModel route, RouteCitiesInfo citiesInfo) {
        if (route.equals(this.route)) {
            return;
        }
        this.route = route;
        this.citiesInfo = citiesInfo;
        // Drops the previous section views before adding at most one child per section, in route
        // order.
        removeAllViews();
        for (RouteModel.RouteSection s : route.getRouteSections()) {
            // A section with neither transports nor walking gets no view.
            if (s.getHasTransports() || s.isWalk()) {
                View sectionPreviewView = null;
                if (s.isWalk()) {
                    sectionPreviewView = inflater
                            .inflate(ru.yandex.yandexbus.R.layout.route_preview_pedestrain_section, this, false);
                    TextView pedestrianSectionTime = sectionPreviewView.findViewById(ru.yandex.yandexbus.R.id.pedestrian_section_time);
                    pedestrianSectionTime.setText(s.getTime());
                } else {
                    Collection<VehicleType> vts = s.getTransportTypes();
                    // One vehicle type with one transport gives a single view. One type with
                    // several transports, or several types, gives a glued view. Zero types leaves
                    // the view null, and the section is skipped.
                    if (vts.size() == 1) {
                        VehicleType vt = vts.iterator().next();
                        List<RouteModel.Transport> transports = s.getTransportsByType(vt);
                        if (transports.size() == 1) {
                            if (vt == VehicleType.UNDERGROUND) {
                                final RouteModel.Transport transport = transports.get(0);

                                sectionPreviewView = inflater
                                        .inflate(ru.yandex.yandexbus.R.layout.route_preview_section_single_underground, this, false);
                                AppCompatImageView iconBackground = sectionPreviewView.findViewById(ru.yandex.yandexbus.R.id.underground_icon);
                                // The underground background is tinted with the line's own color,
                                // not the vehicle-type color.
                                Drawable d = ColorUtil.tint(iconBackground.getBackground(), ColorUtil.colorOf(transport.getColor()));
                                // setBackground exists from API 16 (Jelly Bean), and older devices
                                // fall back to the deprecated setBackgroundDrawable.
                                if (Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT) {
                                    iconBackground.setBackground(d);
                                } else {
                                    //noinspection deprecation
                                    iconBackground.setBackgroundDrawable(d);
                                }
                                Point beginSectionPoint = s.getBeginSectionPoint();
                                // The city at the section's start picks the small underground
                                // icon, so underground sections in different cities can show
                                // different icons.
                                CityLocationInfo cityInfo = this.citiesInfo.cityInfo(beginSectionPoint);
                                iconBackground.setImageResource(UndergroundIconProvider.INSTANCE.getSmallIconRes(cityInfo));
                            } else {
                                final RouteModel.Transport transport = transports.get(0);
                                sectionPreviewView = inflater
                                        .inflate(ru.yandex.yandexbus.R.layout.route_preview_section_single_transport, this, false);
                                TextView vv = sectionPreviewView.findViewById(ru.yandex.yandexbus.R.id.transport_number);
                                vv.setText(transport.getName());
                                Drawable d = vv.getBackground();
                                // The color comes from the vehicle type's color resource. It is
                                // resolved once and reused for both the number background and the
                                // icon background.
                                int colorRes = VehicleTypes.INSTANCE.getVehicleTypeRes(vt).getColor();

                                int color = ColorUtil.resolveColor(getContext(), colorRes);
                                d = ColorUtil.tint(d, color);
                                if (Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT) {
                                    vv.setBackground(d);
                                } else {
                                    //noinspection deprecation
                                    vv.setBackgroundDrawable(d);
                                }

                                AppCompatImageView iconBackground = sectionPreviewView.findViewById(ru.yandex.yandexbus.R.id.transport_icon);
                                iconBackground.setImageResource(VehicleTypes.INSTANCE.getRoutePreviewDrawable(vt));
                                d = iconBackground.getBackground();

                                d = ColorUtil.tint(d, color);
                                if (Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT) {
                                    iconBackground.setBackground(d);
                                } else {
                                    //noinspection deprecation
                                    iconBackground.setBackgroundDrawable(d);
                                }
                            }
                        } else {
                            sectionPreviewView = createGluedSection(s);
                        }
                    } else if (vts.size() > 1) {
                        sectionPreviewView = createGluedSection(s);
                    }
                }

                // Null means no layout was chosen above, so nothing is added for this section.
                if (sectionPreviewView != null) {
                    if (!s.isWalk()) {
                        // Alerts take priority: when the recommended transports have alerts, the
                        // alert icon is shown and the night check is skipped.
                        List<ThreadAlert> sectionAlerts = s.getRecommendedTransportsAlerts();
                        if (!sectionAlerts.isEmpty()) {
                            AppCompatImageView alertImage = sectionPreviewView.findViewById(ru.yandex.yandexbus.R.id.alert);
                            // findViewById returns null when the chosen layout has no alert view,
                            // and the section is then added without a marker.
                            if (alertImage != null && !sectionAlerts.isEmpty()) {
                                alertImage.setImageResource(ru.yandex.yandexbus.R.drawable.routes_alert_preview);
                            }
                        } else {
                            final RouteModel.Transport recommended = s.getRecommendedOrDefaultTransport();
                            AppCompatImageView alertImage = sectionPreviewView.findViewById(ru.yandex.yandexbus.R.id.alert);

                            // The night icon shows only when a recommended or default transport
                            // exists and reports isNight.
                            if (alertImage != null && recommended != null && recommended.isNight()) {
                                alertImage.setImageResource(ru.yandex.yandexbus.R.drawable.routes_night_bus);
                            }
                        }
                    }
                    addView(sectionPreviewView);
                }
            }
        }
        // After all sections are added, the arrow view inside the first child is hidden. With no
        // children, getChildAt returns null and this step is skipped.
        View arrow = getChildAt(0);
        if (arrow != null) {
            View v = arrow.findViewById(ru.yandex.yandexbus.R.id.arrow);
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a glued section. The recommended or default transport, if any, fills the highlighted
     * block, and all other transports of the section, sorted by name, feed the glued text. With no
     * recommended transport the block stays unbound, and because equals against null is false,
     * every transport goes to the text.
     */
    private View createGluedSection(RouteModel.RouteSection section) {
        View view = inflater.inflate(ru.yandex.yandexbus.R.layout.route_preview_section_glued, this, false);
        RouteModel.Transport recommended = section.getRecommendedOrDefaultTransport();

        if (recommended != null) {
            bindRecommendedTransport(view, recommended, recommended.getType(), section);
        }

        // The filter keeps transports for which isSameTransport is false, using t.equals on the
        // recommended one.
        bindGluedText(view, Stream.of(section.getTransports())
                .filter(t -> !isSameTransport(recommended, t))
                .sorted(RoutePreview::compareTransportNames)
                .collect(Collectors.toList()));

        return view;
    }

    private static boolean isSameTransport(RouteModel.Transport recommended,
                                           RouteModel.Transport t) {
        return t.equals(recommended);
    }

    private static int compareTransportNames(RouteModel.Transport o1,
                                             RouteModel.Transport o2) {
        // Case-insensitive string order, not numeric order: names 5 and 12 sort as 12, 5 because
        // '1' precedes '5'.
        return o1.getName().compareToIgnoreCase(o2.getName());
    }

    private void bindRecommendedTransport(View view, RouteModel.Transport t,
                                          VehicleType vt, RouteModel.RouteSection section) {
        // An underground transport differs in three ways here: it gets no name text, a
        // city-specific icon, and the line color instead of the vehicle-type color.
        boolean subway = vt == VehicleType.UNDERGROUND;
        if (!subway) {
            TextView textView = view.findViewById(ru.yandex.yandexbus.R.id.recommended_transport_text_view);
            textView.setText(t.getName());
        }

        AppCompatImageView imageView = view.findViewById(ru.yandex.yandexbus.R.id.recommended_icon);
        int iconRes;
        if (subway) {
            final CityLocationInfo cityInfo = citiesInfo.cityInfo(section.getBeginSectionPoint());
            iconRes = UndergroundIconProvider.INSTANCE.getSmallIconRes(cityInfo);
        } else {
            iconRes = VehicleTypes.INSTANCE.getRoutePreviewDrawable(vt);
        }

        imageView.setImageResource(iconRes);

        int color = 0;
        if (subway) {
            color = ColorUtil.colorOf(t.getColor());
        } else {
            int colorRes = VehicleTypes.INSTANCE.getVehicleTypeRes(vt).getColor();
            color = ColorUtil.resolveColor(getContext(), colorRes);
        }

        // The same color goes to the block background and the tail image. Their drawables are
        // passed to ColorUtil.tint and then set back on their views.
        View recommendedBlock = view.findViewById(ru.yandex.yandexbus.R.id.recommended_block);
        Drawable drawable = recommendedBlock.getBackground();
        ColorUtil.tint(drawable, color);
        recommendedBlock.setBackground(drawable);

        AppCompatImageView recommendedTailImageView = view.findViewById(ru.yandex.yandexbus.R.id.recommended_transport_tail);
        drawable = recommendedTailImageView.getDrawable();
        ColorUtil.tint(drawable, color);
        recommendedTailImageView.setImageDrawable(drawable);
    }

    private void bindGluedText(View view, List<RouteModel.Transport> rest) {
        final TextView other = view.findViewById(ru.yandex.yandexbus.R.id.glued_transport_text_view);
        String gluedText;
        // Exactly one remaining transport uses the one-route string, and any other count uses the
        // many-routes string. Both insert only the first name. Example: transports 5, 12 and 31
        // with 5 recommended leave 12 and 31, so the many-routes string gets 12.
        if (rest.size() == 1) {
            gluedText =
                    resources.getString(ru.yandex.yandexbus.R.string.eta_route_preview_glued_part_one_route, rest.get(0).getName());
        } else {
            gluedText =
                    resources.getString(ru.yandex.yandexbus.R.string.eta_route_preview_glued_part_many_routes, rest.get(0).getName());
        }

        other.setText(gluedText);
    }

}
