/*
 * Builds the step-by-step views of one route inside a container. bindRoute clears the container
 * and stores a copy of the route and the region in fields. It then adds a start row, one block per
 * route section chosen by the ordinal of the section type, and an end row. Section blocks are
 * built from a first-stop row, a description row, an optional collapsible list of middle stops and
 * a last-stop row; walk sections get a single row. The helpers read the stored route to find the
 * type of neighbouring sections, so they depend on bindRoute having set it first.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.details;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.fragment.helper.StopMiddleList;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.utils.util.ColorUtil;
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil;

class RouteDetailBuilder {
    private LayoutInflater inflater;
    private RouteModel route;
    /**
     * City whose id selects the metro icons; set by bindRoute and read while building icons.
     */
    private CityLocationInfo region;
    private final ViewGroup container;
    private Context context;
    /**
     * Pixel width and height of the filled circle drawn at a section's last stop.
     */
    private int arriveIconSize;
    /**
     * Pixel stroke width of that circle.
     */
    private int lineWidth;

    /**
     * Reads the inflater and both pixel sizes once from the container's context; the same
     * container is reused by every bindRoute call.
     */
    RouteDetailBuilder(@NonNull ViewGroup routeLayout) {
        context = routeLayout.getContext();
        inflater = LayoutInflater.from(context);
        container = routeLayout;
        arriveIconSize = context.getResources()
            .getDimensionPixelSize(R.dimen.route_section_vehicle_section_arrive_icon_size);
        lineWidth = context.getResources().getDimensionPixelSize(R.dimen.route_line_width);
    }

    /**
     * Copies the route's type and header fields, then feeds each section of the source to
     * addRouteSection in the source's order.
     */
    private RouteModel copyRoute(RouteModel route) {
        RouteModel lroute = new RouteModel(route.getRouteType());

        lroute.setBookmarkRoute(route.getBookmarkRoute());
        lroute.setBoundingBox(route.getBoundingBox());
        lroute.setDeparture(route.getDeparture());
        lroute.setDestination(route.getDestination());
        lroute.setTransfersCount(route.getTransfersCount());
        lroute.setTravelTimeText(route.getTravelTimeText());
        lroute.setUri(route.getUri());
        for (RouteModel.RouteSection routeSection : route.getRouteSections()) {
            lroute.addRouteSection(routeSection);
        }

        return lroute;

    }

    /**
     * removeAllViews runs first, so binding again replaces the previous route instead of appending
     * to it.
     */
    public void bindRoute(RouteModel route, CityLocationInfo region) {
        container.removeAllViews();

        // The helpers below read this.route, so it is set before the first row is added.
        this.route = copyRoute(route);
        this.region = region;
        addStartStop(container);

        // Dispatch by type ordinal: 0 gets the transport block, 1 and 3 the block coloured by
        // vehicle type, 2 a walk row; any other ordinal adds nothing for that section.
        List<RouteModel.RouteSection> sections = route.getRouteSections();
        for (RouteModel.RouteSection section : sections) {
            switch (section.getType().ordinal()) {
                case 0:
                    container.addView(createTransportSection(section));
                    break;
                case 1:
                case 3:
                    container.addView(createTypedSection(section));
                    break;
                case 2:
                    addWalkSection(container, section);
                    break;
            }
        }

        addEndStop(container);
    }

    private void addStartStop(ViewGroup parent) {
        // Inflated without a parent, so the root layout params in the XML are dropped and the
        // container's defaults apply when it is added.
        View v = inflater.inflate(R.layout.route_detail_start, null);
        TextView stopName = (TextView) v.findViewById(R.id.stop_name);

        stopName.setText(route.getDeparture().getAddress());
        parent.addView(v);
    }

    private void addEndStop(ViewGroup parent) {
        View v = inflater.inflate(R.layout.route_detail_end, null);
        ((TextView) v.findViewById(R.id.stop_name)).setText(route.getDestination().getAddress());
        parent.addView(v);
    }

    private void addWalkSection(ViewGroup parent, RouteModel.RouteSection section) {
        View v = inflater.inflate(R.layout.route_detail_walk, null);
        ((TextView) v.findViewById(R.id.travel_time)).setText(section.getTime());
        ((TextView) v.findViewById(R.id.distance)).setText(section.getDistance());
        parent.addView(v);
    }

    /**
     * Builds the block for an ordinal-0 section; one colour tints its icons, lines and last-stop
     * circle.
     */
    private View createTransportSection(RouteModel.RouteSection section) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if ((section.getPolyline() != null) && (section.getPolyline().getPoints().size() > 0)) {
            Point point = section.getPolyline().getPoints().get(0);
        }
        // DEFAULT RED
        int section_color = 0xFF0000;
        // When the section has at least one UNDERGROUND transport, the colour of the first one,
        // passed through ColorUtil.convertColor, replaces the default.
        if ((section.transportHashMap.containsKey(VehicleType.UNDERGROUND)) && (section.transportHashMap
                .get(VehicleType.UNDERGROUND).size() > 0)) {
            // Если это метро - парсим цвет ветки и забиваем
            section_color = ColorUtil.convertColor(section.transportHashMap.get(VehicleType.UNDERGROUND).get(0).getColor());
        }
        // A view can have only one parent, and addLastStop may add its icon straight into a frame,
        // so the last stop gets its own icon instance.
        ImageView icon = DrawableUtil.getRoutingMetroImageView(context, region.getId(), section_color);
        ImageView icon2 = DrawableUtil.getRoutingMetroImageView(context, region.getId(), section_color);

        // Первая остановка под иконкой
        addFirstStop(layout, section, section_color, icon);

        // Разноцветные линии, список видов транспорта на остановку
        addDescription(layout, section, section_color);

        // Спойлер (список остановок)
        addStopsSpoiler(layout, section, section_color);

        // Последняя остановка просто точка в кружке
        addLastStop(layout, section, section_color, icon2);

        return layout;
    }

    /**
     * Colour comes from the vehicle-type resource of the recommended or default transport; a
     * resource id of 0 falls back to transparent, since getColor cannot resolve id 0.
     */
    private View createTypedSection(RouteModel.RouteSection section) {
        VehicleType type = section.getRecommendedOrDefaultTransport().getType();
        int colorRes = VehicleTypes.getVehicleTypeRes(type).getColor();
        int section_color = context.getResources().getColor(colorRes == 0 ? android.R.color.transparent : colorRes);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


        // Первая остановка под иконкой
        addFirstStop(layout, section, section_color, DrawableUtil.createVehicleIcon(context, VehicleTypes.getVehicleTypeRes(type)));

        // Разноцветные линии, список видов транспорта на остановку
        addDescription(layout, section, section_color);

        // Спойлер (список остановок)
        addStopsSpoiler(layout, section, section_color);

        // Последняя остановка просто точка в кружке
        addLastStop(layout, section, section_color, DrawableUtil.createVehicleIcon(context, VehicleTypes.getVehicleTypeRes(type)));
        return layout;
    }

    /**
     * Adds nothing when icon is null. The icon's background and drawable are copied onto the row's
     * own image view, so the passed view itself is never attached.
     */
    private void addFirstStop(LinearLayout layout, RouteModel.RouteSection section, int section_color, ImageView icon) {
        if (icon != null) {
            // A section without stops gets an empty stop name instead of failing on get(0).
            RouteModel.RouteStop stop = section.getRouteStops().size() > 0 ? section.getRouteStops().get(0) : null;
            int sectionType = section.getType().ordinal();

            View firstStop;
            // An ordinal-0 section right after another ordinal-0 section uses the jump layout. Its
            // negative top margin of route_merge_margin pulls the row up over the end of the
            // previous block. Other sections colour the bottom line instead.
            if (isMetroBefore(route.getRouteSections().indexOf(section)) &&
                    sectionType == 0) {
                firstStop = inflater.inflate(R.layout.route_detail_first_metro_jump, null);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, -(int) context.getResources().getDimension(R.dimen.route_merge_margin), 0, 0);

                firstStop.setLayoutParams(params);
            } else {
                firstStop = inflater.inflate(R.layout.route_detail_first_stop, null);
                firstStop.findViewById(R.id.solid_line_bottom).setBackgroundColor(section_color);
            }

            ((TextView) firstStop.findViewById(R.id.travel_time)).setText(section.getTime());
            ((TextView) firstStop.findViewById(R.id.stop_name)).setText(stop != null ? stop.getName() : "");
            ImageView iconView = (ImageView) firstStop.findViewById(R.id.transport_icon);
            // setBackground exists only from API 16; older devices take the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < 16) {
                iconView.setBackgroundDrawable(icon.getBackground());

            } else {
                iconView.setBackground(icon.getBackground());
            }
            iconView.setImageDrawable(icon.getDrawable());
            layout.addView(firstStop);
        }
    }

    /**
     * Ordinal-3 sections get this row only with two or fewer stops, and then only as a coloured
     * line without transport text. Every other type always gets it, filled by fillDescription.
     * Example: an ordinal-3 section with 5 stops gets no description; the spoiler below covers it.
     */
    private void addDescription(LinearLayout layout, RouteModel.RouteSection section, int section_color) {
        int sectionType = section.getType().ordinal();
        if (sectionType != 3 || section.getRouteStops().size() <= 2) {
            View description = inflater.inflate(R.layout.route_detail_description, null);
            if (sectionType != 3) {
                LinearLayout textDescription = (LinearLayout) description.findViewById(R.id.description);
                fillDescription(textDescription, section);
            }
            description.findViewById(R.id.travel_line).setBackgroundColor(section_color);
            layout.addView(description);
        }
    }

    /**
     * Shown only with more than two stops, because the first and last stops have their own rows.
     * Example: 5 stops give a label built from 4, and a middle list of indices 1 to 3.
     */
    private void addStopsSpoiler(LinearLayout layout, RouteModel.RouteSection section, int section_color) {
        if (section.getRouteStops().size() > 2) {
            View spoiler = createStopListView();
            spoiler.findViewById(R.id.travel_line).setBackgroundColor(section_color);

            TextView buttonSpoiler = (TextView) spoiler.findViewById(R.id.button_spoiler);
            int type = section.getType().ordinal();
            buttonSpoiler.setText(StopMiddleList.buildClusterName(context, section.getRouteStops().size() - 1, type));
            // subList is a view of the section's list, so it is copied before being handed to the
            // listener.
            ArrayList<RouteModel.RouteStop> stopsMiddle = new ArrayList<>(section.getRouteStops().subList(1, section.getRouteStops().size() - 1));

            LinearLayout layoutSpoiler = (LinearLayout) spoiler.findViewById(R.id.layout_spoiler);
            ImageView expandImage = (ImageView) spoiler.findViewById(R.id.expand_button);
            View buttonSpoilerGroup = spoiler.findViewById(R.id.button_spoiler_group);
            // The whole button group is clickable and passes the middle stops, label, container,
            // arrow image, colour and type ordinal to a StopMiddleList listener.
            buttonSpoilerGroup.setOnClickListener(new StopMiddleList(context,
                    stopsMiddle,
                    buttonSpoiler,
                    layoutSpoiler,
                    expandImage,
                    section_color,
                    type));
            layout.addView(spoiler);
        }
    }

    /**
     * When both this section and the next one are ordinal 0, the jump layout keeps the passed
     * icon. Otherwise the icon becomes a circle in the section colour, and the bottom line turns
     * dashed unless a walk section (ordinal 2) follows.
     */
    private void addLastStop(LinearLayout layout, RouteModel.RouteSection section, int section_color, View icon) {
        int sectionType = section.getType().ordinal();
        View lastStop;
        int sectionIndex = route.getRouteSections().indexOf(section);

        if (isMetroAfter(sectionIndex) && sectionType == 0) {
            lastStop = inflater.inflate(R.layout.route_detail_stop_metro_jump, null);
        } else {
            lastStop = inflater.inflate(R.layout.route_detail_last_stop, null);

            icon = createStrokedCircle(section_color);

            if (!isWalkAfter(sectionIndex)) {
                // Если это пешеходная секция - работаем только с белой точкой без модификаций.
                lastStop.findViewById(R.id.solid_line_bottom).setBackgroundResource(R.drawable.line_vertical_dashed);
            }
        }

        // The top line may be absent from the inflated layout, hence the null check.
        View sectionLine = lastStop.findViewById(R.id.solid_line_top);
        if (sectionLine != null) {
            sectionLine.setBackgroundColor(section_color);
        }

        ((TextView) lastStop.findViewById(R.id.stop_name)).setText(section.getRouteStops().size() > 0
                ? section.getRouteStops().get(section.getRouteStops().size() - 1).getName()
                : "");

        ((FrameLayout) lastStop.findViewById(R.id.stop_icon)).addView(icon);

        layout.addView(lastStop);
    }

    /**
     * Builds an arriveIconSize square centred in its frame, showing the shape_circle drawable
     * filled and stroked with the section colour.
     */
    private View createStrokedCircle(int section_color) {
        ImageView strokedCircle = new ImageView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(arriveIconSize, arriveIconSize);
        params.gravity = Gravity.CENTER;
        strokedCircle.setLayoutParams(params);
        // getDrawable may return a shared instance in some cases, so it is mutated before setColor
        // to leave other users of this shape untouched.
        GradientDrawable drawable = (GradientDrawable) context.getResources().getDrawable(R.drawable.shape_circle).mutate();
        drawable.setColor(section_color);
        drawable.setStroke(lineWidth, section_color);
        strokedCircle.setImageDrawable(drawable);
        return strokedCircle;
    }

    /**
     * True only when a next section exists and has ordinal 0. Index -1 from a failed indexOf gives
     * false, and so does the last index: with 3 sections, index 2 fails 2 < 2.
     */
    private boolean isMetroAfter(int current_index) {
        boolean result = false;
        int section_count = route.getRouteSections().size();
        if (current_index >= 0 && current_index < section_count - 1) {
            RouteModel.RouteSection section = route.getRouteSections().get(current_index + 1);
            if (section != null) {
                result = section.getType().ordinal() == 0;
            }
        }
        return result;
    }

    /**
     * Same bounds as isMetroAfter, but tests the next section for ordinal 2.
     */
    private boolean isWalkAfter(int current_index) {
        boolean result = false;
        int section_count = route.getRouteSections().size();
        if (current_index >= 0 && current_index < section_count - 1) {
            RouteModel.RouteSection section = route.getRouteSections().get(current_index + 1);
            if (section != null) {
                result = section.getType().ordinal() == 2;
            }
        }
        return result;
    }

    /**
     * True only when a previous section exists and has ordinal 0; index 0 and -1 both give false.
     */
    private boolean isMetroBefore(int current_index) {
        boolean result = false;
        int section_count = route.getRouteSections().size();
        if (current_index > 0 && current_index <= section_count - 1) {
            RouteModel.RouteSection section = route.getRouteSections().get(current_index - 1);
            if (section != null) {
                result = section.getType().ordinal() == 0;
            }
        }
        return result;
    }

    private View createStopListView() {
        return LayoutInflater.from(context).inflate(R.layout.route_detail_stoplist, null);
    }

    /**
     * Adds one row per transport-type key, walking the keys from last to first in the map's keySet
     * order. Keys missing from SUPPORTED_TYPES are shown as UNKNOWN without an icon. UNDERGROUND
     * gets a metro icon in the colour of its first line, and other types get a vehicle icon.
     */
    public void fillDescription(LinearLayout textDescription, RouteModel.RouteSection section) {
        ArrayList<VehicleType> keys = new ArrayList<>(section.transportHashMap.keySet());
        for (int i = keys.size() - 1; i >= 0; i--) {
            // если UNKNOWN (false) заменить тип на UNKNOWN
            LinearLayout row = (LinearLayout) inflater.inflate(R.layout.route_detail_description_transport, null);
            VehicleType type = VehicleType.UNKNOWN;
            if (VehicleType.Companion.getSUPPORTED_TYPES().contains(keys.get(i))) {
                type = keys.get(i);
            }

            ImageView imageView;

            if (type == VehicleType.UNDERGROUND) {
                if ((section.getPolyline() != null) && (section.getPolyline().getPoints().size() > 0)) {
                    Point point = section.getPolyline().getPoints().get(0);
                }
                // type is UNDERGROUND only when the key itself is, so this reads the same list as
                // keys.get(i).
                List<RouteModel.Transport> transportList = section.transportHashMap.get(type);
                if (!transportList.isEmpty()) {
                    // The icon takes the colour of the first line, as createTransportSection does.
                    int color = transportList.get(0).getColor();

                    imageView = DrawableUtil.getRoutingMetroImageView(context, region.getId(), color);

                    LinearLayout.LayoutParams
                            params = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.route_description_size_metro_icon),
                                                                   context.getResources().getDimensionPixelSize(R.dimen.route_description_size_metro_icon));

                    // The right margin adds the small icon size to the left margin; with a left
                    // margin of 4px and a small icon of 16px, the right margin is 20px.
                    int marginL = (int) context.getResources().getDimension(R.dimen.route_merge_metro_margin);
                    int marginR = marginL + (int) context.getResources().getDimension(R.dimen.route_icon_size_small);
                    params.setMargins(marginL, 0, marginR, 0);
                    params.gravity = Gravity.CENTER_VERTICAL;

                    imageView.setLayoutParams(params);
                    // Index 0 puts the icon before the number text that the row layout already
                    // holds.
                    row.addView(imageView, 0);
                }


            } else {
                imageView = DrawableUtil.createVehicleIcon(context, VehicleTypes.getVehicleTypeRes(type));

                // A null icon or an UNKNOWN type leaves the row as text only.
                if ((imageView != null) && (type != VehicleType.UNKNOWN)) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) context.getResources()
                            .getDimension(R.dimen.route_description_size_icon),
                                                                                     (int) context.getResources()
                                                                                             .getDimension(R.dimen.route_description_size_icon));
                    int margin = (int) context.getResources().getDimension(R.dimen.route_icon_size_small);
                    params.setMargins(0, 0, margin, 0);
                    imageView.setLayoutParams(params);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    row.addView(imageView, 0);
                }
            }

            StringBuilder description = new StringBuilder();
            // Reads by the original key, so an unsupported type still lists its transports while
            // shown as UNKNOWN.
            List<RouteModel.Transport> transportList = section.transportHashMap.get(keys.get(i));
            for (RouteModel.Transport transport : transportList) {
                description.append(transport.getName()).append(", ");
            }
            // Removes the trailing ", ": names 12 and 34 build "12, 34, ", which becomes "12, 34".
            // An empty list leaves length 0, so nothing is deleted.
            if (description.length() > 1) {
                description.delete(description.length() - 2, description.length());
            }
            TextView textView = (TextView) row.findViewById(R.id.tr_number);
            textView.setText(description);

            textDescription.addView(row);
        }
    }
}
