/*
 * Shows one transit route as a vertical timeline of stops, rides and walks. newInstance stores the
 * route and its list position as arguments, and onCreateView inflates and binds the layout.
 * onViewCreated then reads those arguments, fills the header and calls drawRoute. drawRoute
 * appends a start row, one block per section and a finish row to routeLayout. Each ride block is
 * built by drawFirstStop, drawDescription, drawMiddleStops and drawLastStop in that order, and
 * these use the neighbour checks to pick connector styles. The icon and line sizes read in
 * onViewCreated must be set before any of these builders run.
 */
package ru.yandex.yandexbus.fragment.route;

import android.app.Fragment;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.masstransit.Type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.model.Route;
import ru.yandex.yandexbus.inhouse.utils.util.ColorUtil;
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil;
import ru.yandex.yandexbus.utils.util.SettingsManager;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;

public class RouteDetailsFragment extends Fragment {

    /**
     * Tag string equal to the class's simple name.
     */
    public static final String TAG = RouteDetailsFragment.class.getSimpleName();

    @InjectView(R.id.toolbar_back_button)
    protected ImageButton toolbarBackButton;

    @InjectView(R.id.estimated_time)
    protected TextView estimatedTimeText;

    @InjectView(R.id.transfers_count)
    protected TextView transfersCountText;

    @InjectView(R.id.route)
    protected LinearLayout routeLayout;

    /**
     * Route read from the arguments in onViewCreated. Every drawing method reads its sections
     * through this field.
     */
    private Route route;
    /**
     * Pixel width of the vehicle icon column. Smaller circles are centered within this width.
     */
    private int icon_size;

    /**
     * Pixel size of the circle drawn at an arrival or metro transfer stop.
     */
    private int section_arrive_icon_size;
    /**
     * Pixel width of the vertical travel line, also used as the circle stroke width.
     */
    private int route_line_width;

    /**
     * The route must be serializable, because it is stored with putSerializable. pos is stored the
     * same way, boxed as an Integer, which is why onViewCreated can read it back with getInt. pos
     * is used only in the analytics event.
     */
    public static RouteDetailsFragment newInstance(Route route, int pos) {
        RouteDetailsFragment fragment = new RouteDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("route", route);
        args.putSerializable("pos", pos);
        fragment.setArguments(args);
        return fragment;
    }

    public RouteDetailsFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false, because the fragment framework adds the returned view
        // to the container itself.
        View view = inflater.inflate(R.layout.fragment_route_details, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle args = getArguments();
        route = (Route)args.getSerializable("route");

        toolbarBackButton.setOnClickListener(onToolbarBackButtonClickListener);

        estimatedTimeText.setText(route.getTravelTime());
        transfersCountText.setText(route.getTransfers());

        // These three sizes must be loaded before drawRoute, because getStopIconImageView,
        // getLastStopIcon and getSubwayJumpIcon size and position their icons from them. Before
        // that the fields are still 0.
        icon_size = getResources().getDimensionPixelSize(R.dimen.route_section_vehicle_icon_size);
        section_arrive_icon_size = getResources().getDimensionPixelSize(R.dimen.route_section_vehicle_section_arrive_icon_size);
        route_line_width = getResources().getDimensionPixelSize(R.dimen.route_line_width);

        drawRoute();

        // Logs which route was opened, giving its position and uri.
        Map<String, Object> params = new HashMap<>();
        params.put("pos", args.getInt("pos"));
        params.put("uri", route.getUri());
        LoggingMetricaWrapper.reportEvent("route.open-route-details-view", params);
    }

    /**
     * Goes back inside this activity's fragment stack when it has entries. Otherwise it hands the
     * press to the activity, as the system back key would.
     */
    View.OnClickListener onToolbarBackButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(getFragmentManager().getBackStackEntryCount() > 0)
                getFragmentManager().popBackStack();
            else
                getActivity().onBackPressed();
        }
    };

    /**
     * Builds the whole timeline from top to bottom, so the order of addView calls is the order on
     * screen.
     */
    private void drawRoute() {

        routeLayout.addView(getRouteBegin());

        ArrayList<Route.RouteSection> sections = route.getRouteSections();

        // section types: 0 - underground, 1 - ground, 2 - walk, 3 - suburban
        for (int i=0; i < sections.size(); i++) {
            Route.RouteSection section = sections.get(i);
            // A type code outside 0 to 3 matches no case, so that section adds no row.
            switch(Route.defineRouteSectionType(section)) {
                case 0:
                    routeLayout.addView(getUnderground(section));
                    break;
                case 1:
                    routeLayout.addView(getGround(section));
                    break;
                case 2:
                    // Only a walk that is the very first section gets the starting icon.
                    routeLayout.addView(getWalk(i==0, section));
                    break;
                case 3:
                    // Suburban sections reuse the ground layout. drawDescription treats type 3
                    // separately.
                    routeLayout.addView(getGround(section));
                    break;
            }

        }

        routeLayout.addView(getRouteFinish());
    }


    /**
     * Marker A with the departure address. Its connector is dashed, and the bottom padding leaves
     * room before the next block.
     */
    private View getRouteBegin() {
        View v = getStopView();
        ((FrameLayout)v.findViewById(R.id.stop_icon)).addView(getStopIconImageView(R.drawable.directions_route_a));
        v.findViewById(R.id.solid_travel_line).setBackgroundResource(R.drawable.line_vertical_dashed);
        TextView stopName = (TextView)v.findViewById(R.id.stop_name);
        stopName.setText(route.getDepartureAddress());
        stopName.setPadding(
                stopName.getPaddingLeft(),
                stopName.getPaddingTop(),
                stopName.getPaddingRight(),
                getResources().getDimensionPixelSize(R.dimen.route_section_walk_margin));
        return v;
    }

    /**
     * Marker B with the destination address. The travel line is hidden because no row follows it.
     */
    private View getRouteFinish() {
        View v = getStopView();
        ((FrameLayout)v.findViewById(R.id.stop_icon)).addView(getStopIconImageView(R.drawable.directions_route_b));
        v.findViewById(R.id.solid_travel_line).setVisibility(View.GONE);
        ((TextView)v.findViewById(R.id.stop_name)).setText(route.getDestinationAddress());
        return v;
    }

    /**
     * isStart swaps in the user icon when the route opens with a walk. Time and distance are shown
     * exactly as the section provides them.
     */
    private View getWalk(boolean isStart, Route.RouteSection section) {
        View v = getWalkView();
        ((TextView)v.findViewById(R.id.travel_time)).setText(section.time);
        if (isStart)
            ((ImageView)v.findViewById(R.id.walk_icon)).setImageResource(R.drawable.transit_card_line_user_ru);
        ((TextView)v.findViewById(R.id.distance)).setText(section.distance);
        return v;
    }

    /**
     * Builds a metro ride block. Its color comes from the first underground transport entry, and
     * the first polyline point picks the metro icon's region.
     */
    private View getUnderground(final Route.RouteSection section) {

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // Left null when the section has no polyline or its first polyline has no points. In that
        // case getRegion is called with null.
        Point location = null;
        if (section.polylines != null && section.polylines.size() > 0 &&
                section.polylines.get(0).getPoints() != null && section.polylines.get(0).getPoints().size() > 0 )
            location = section.polylines.get(0).getPoints().get(0);

        // Fallback color, used when the section has no underground transport or that transport
        // list is empty.
        int color = 16711680;
        if (section.transportHashMap.containsKey(Type.UNDERGROUND) && section.transportHashMap.get(Type.UNDERGROUND).size() > 0)
            color = ColorUtil.getColor(section.transportHashMap.get(Type.UNDERGROUND).get(0).color);

        final int section_color = color;

        View icon;

        // A metro section directly after another metro section is a transfer. It starts with a
        // circle on a line instead of the metro logo, to match drawFirstStop's jump view.
        if (isPreviousSectionUnderground(route.getRouteSections().indexOf(section)))
            icon = getSubwayJumpIcon(section_color, false);
        else
            icon = DrawableUtil.getRoutingMetroImageView(getActivity(), new SettingsManager().getRegion(location).id, section_color);

        drawFirstStop(layout, section, icon, section_color);
        drawDescription(layout, section, section_color);
        drawMiddleStops(layout, section, section_color);
        drawLastStop(layout, section, section_color);

        return layout;
    }

    /**
     * Builds a bus, tram or suburban block. The color resource and the vehicle badge both depend
     * on the set of transport types in the section.
     */
    private View getGround(Route.RouteSection section) {
        final int section_color = getResources().getColor(DrawableUtil.getGroundColorResource(section.transportHashMap.keySet()));

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        drawFirstStop(layout, section, DrawableUtil.getRoutingVehicleBatch(getActivity(), section.transportHashMap.keySet()), section_color);
        drawDescription(layout, section, section_color);
        drawMiddleStops(layout, section, section_color);
        drawLastStop(layout, section, section_color);

        return layout;
    }

    /**
     * Adds the boarding stop row. Its name is the first route stop, or empty text when the section
     * has no stops.
     */
    private void drawFirstStop(LinearLayout layout, Route.RouteSection section, View icon, int section_color ) {
        Route.RouteStop stop = null;
        if (section.routeStops.size() > 0)
            stop = section.routeStops.get(0);

        int sectionType = Route.defineRouteSectionType(section);

        View firstStop;
        // The jump view is used only when both this section and the previous one are metro. Only
        // the plain stop view gets its travel line recolored.
        if (isPreviousSectionUnderground(route.getRouteSections().indexOf(section))
                && sectionType == 0) {
            firstStop = getStopMetroJumpView();
        } else {
            firstStop = getStopView();
            firstStop.findViewById(R.id.solid_travel_line).setBackgroundColor(section_color);
        }
        TextView stopName = (TextView)firstStop.findViewById(R.id.stop_name);
        stopName.setText( stop != null ? stop.name : "");
        // Measures the icon with no constraints so its natural height is known before layout. The
        // name then has at least that height and the icon is not clipped.
        icon.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        stopName.setMinimumHeight(icon.getMeasuredHeight());

        ((FrameLayout)firstStop.findViewById(R.id.stop_icon)).addView(icon);
        layout.addView(firstStop);
    }

    /**
     * Adds the row listing vehicle types and line names under the boarding stop.
     */
    private void drawDescription(LinearLayout layout, Route.RouteSection section, int section_color) {

        int sectionType = Route.defineRouteSectionType(section);

        View description = getDescriptionView();
        TextView textDescription = (TextView)description.findViewById(R.id.description);
        // Only metro descriptions take the line color. Other types keep the layout's text color.
        if (sectionType == 0)
            textDescription.setTextColor(section_color);

        // Suburban sections get no description text.
        if (sectionType != 3)
            textDescription.setText(getnerateGroundRouteSectionDescription(section));

        description.findViewById(R.id.travel_line).setBackgroundColor(section_color);
        // With two stops or fewer there is no middle-stops block, so the ride time is shown here.
        // With more stops drawMiddleStops shows it.
        if ( section.routeStops.size() <= 2 ) {
            TextView descriptionTravelTime = (TextView) description.findViewById(R.id.travel_time);
            descriptionTravelTime.setVisibility(View.VISIBLE);
            descriptionTravelTime.setText(section.time);
        }

        // For example, a suburban section with 6 stops adds no description row, while one with 2
        // stops adds it so that its time stays visible.
        if (sectionType != 3 || section.routeStops.size() <= 2)
            layout.addView(description);
    }

    /**
     * Runs only when there are stops between the first and the last. It adds a collapsible row
     * whose label counts them and which expands to list them.
     */
    private void drawMiddleStops(LinearLayout layout, Route.RouteSection section, int section_color) {
        if (section.routeStops.size() > 2) {
            // Gives the anonymous listener below a final value to capture.
            final int ugmtr_color = section_color;
            View spoiler = getStopsListView();
            ((TextView)spoiler.findViewById(R.id.travel_time)).setText(section.time);

            spoiler.findViewById(R.id.travel_line).setBackgroundColor(section_color);

            final TextView buttonSpoiler = (TextView)spoiler.findViewById(R.id.button_spoiler);
            // The label count is routeStops.size() - 1, the same count that tap later shows as
            // middle stops + 1. For example, 5 stops give 3 middle stops and a count of 4 both
            // times.
            buttonSpoiler.setText(createSpoilerText(section.routeStops.size() - 1, false));
            // Drops the first and last stop, since drawFirstStop and drawLastStop draw those. With
            // 5 stops this keeps indices 1 to 3.
            final ArrayList<Route.RouteStop> stopsMiddle = new ArrayList<>(section.routeStops.subList(1,section.routeStops.size() - 1));
            final LinearLayout layoutSpoiler = (LinearLayout)spoiler.findViewById(R.id.layout_spoiler);
            buttonSpoiler.setOnClickListener(new View.OnClickListener() {
                // A single StopsMiddleList per listener, so its collapsed flag carries over
                // between taps.
                private StopsMiddleList stopsMiddleList = new StopsMiddleList(stopsMiddle, buttonSpoiler, layoutSpoiler, ugmtr_color);
                @Override
                public void onClick(View view) {
                    stopsMiddleList.tap();
                }
            });


            layout.addView(spoiler);
        }
    }

    /**
     * Adds the exit stop row. It picks a metro transfer joint, a walk connector or a plain end,
     * depending on the next section.
     */
    private void drawLastStop(LinearLayout layout, Route.RouteSection section, int section_color) {

        int sectionType = Route.defineRouteSectionType(section);
        int sectionIndex = route.getRouteSections().indexOf(section);

        View icon;
        View lastStop = getStopView();
        // A metro ride followed by another metro ride ends in the jump view with a circle pushed
        // downward. This pairs with the raised circle that drawFirstStop puts on the next section.
        if (isNextSectionUnderground(sectionIndex) && sectionType == 0) {
            icon = getSubwayJumpIcon(section_color, true);
            lastStop = getStopMetroJumpView();
        } else {
            icon = getLastStopIcon(section_color);
            // When a walk follows, the line continues dashed and the name gets the walk margin
            // below it. Otherwise the line is hidden, because the next block starts its own.
            if (isNextSectionWalk(sectionIndex)) {
                lastStop.findViewById(R.id.solid_travel_line).setBackgroundResource(R.drawable.line_vertical_dashed);
                View stopName = lastStop.findViewById(R.id.stop_name);
                stopName.setPadding(
                        stopName.getPaddingLeft(),
                        stopName.getPaddingTop(),
                        stopName.getPaddingRight(),
                        getResources().getDimensionPixelSize(R.dimen.route_section_walk_margin));
            } else {
                lastStop.findViewById(R.id.solid_travel_line).setVisibility(View.GONE);
            }
        }
        ((TextView)lastStop.findViewById(R.id.stop_name)).setText( section.routeStops.size() > 0 ? section.routeStops.get(section.routeStops.size()-1).name : "");

        ((FrameLayout)lastStop.findViewById(R.id.stop_icon)).addView(icon);
        layout.addView(lastStop);
    }

    /**
     * White circle with a line-colored stroke. The left margin centers it in the icon column: for
     * example, an icon size of 24 and a circle size of 12 give a margin of 6.
     */
    private View getLastStopIcon(int section_color) {
        ImageView strokedCircle = new ImageView(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(section_arrive_icon_size, section_arrive_icon_size);
        params.setMargins((icon_size - section_arrive_icon_size)/2, 0, 0, 0);
        strokedCircle.setLayoutParams(params);
        // mutate keeps the color and stroke set here from reaching other users of the same
        // drawable.
        GradientDrawable drawable = (GradientDrawable)getResources().getDrawable(R.drawable.shape_circle).mutate();
        drawable.setColor(Color.WHITE);
        drawable.setStroke(route_line_width, section_color);
        strokedCircle.setImageDrawable(drawable);
        return strokedCircle;
    }

    /**
     * Builds a line-colored vertical bar with a circle on it, sized and centered like
     * getLastStopIcon.
     */
    private View getSubwayJumpIcon(int section_color, boolean isLastStop) {
        FrameLayout layout = new FrameLayout(getActivity());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(section_arrive_icon_size, section_arrive_icon_size);
        layoutParams.setMargins((icon_size - section_arrive_icon_size)/2, 0, 0,0);
        layout.setLayoutParams(layoutParams);

        View travelLine = new View(getActivity());
        FrameLayout.LayoutParams travelLineParams = new FrameLayout.LayoutParams(route_line_width, FrameLayout.LayoutParams.MATCH_PARENT);
        travelLineParams.gravity = Gravity.CENTER_HORIZONTAL;
        travelLine.setLayoutParams(travelLineParams);
        travelLine.setBackgroundColor(section_color);
        layout.addView(travelLine);

        // The difference between the circle size and the jump icon height. Ending stops shift the
        // circle down by this amount and starting stops shift it up, toward the neighbouring metro
        // block.
        int topMargin = section_arrive_icon_size
                - getResources().getDimensionPixelSize(R.dimen.route_section_metro_jump_icon_height);
        ImageView strokedCircle = new ImageView(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(section_arrive_icon_size, section_arrive_icon_size);
        params.setMargins(0, isLastStop ? topMargin : -topMargin, 0, 0);
        strokedCircle.setLayoutParams(params);
        GradientDrawable drawable = (GradientDrawable)getResources().getDrawable(R.drawable.shape_circle).mutate();
        drawable.setColor(Color.WHITE);
        drawable.setStroke(route_line_width, section_color);
        strokedCircle.setImageDrawable(drawable);
        layout.addView(strokedCircle);

        return layout;
    }

    private int getNextGroundSectionColor(int current_index) {
        int section_count = route.getRouteSections().size();
        if (current_index >= 0 && current_index < section_count - 1) {
            Route.RouteSection section = route.getRouteSections().get(current_index + 1);
            return DrawableUtil.getGroundColorResource(section.transportHashMap.keySet());
        } else
            return 0;
    }

    /**
     * False for the last section and for index -1, which indexOf returns when the section is not
     * found. A null next section also gives false.
     */
    private boolean isNextSectionUnderground(int current_index) {
        boolean result = false;
        int section_count = route.getRouteSections().size();
        if (current_index >= 0 && current_index < section_count - 1) {
            Route.RouteSection section = route.getRouteSections().get(current_index + 1);
            if (section != null && Route.defineRouteSectionType(section) == 0 )
                result = true;
        }
        return result;
    }

    /**
     * Same bounds as isNextSectionUnderground, but checks for walk type 2.
     */
    private boolean isNextSectionWalk(int current_index) {
        boolean result = false;
        int section_count = route.getRouteSections().size();
        if (current_index >= 0 && current_index < section_count - 1) {
            Route.RouteSection section = route.getRouteSections().get(current_index + 1);
            if (section != null && Route.defineRouteSectionType(section) == 2 )
                result = true;
        }
        return result;
    }

    /**
     * Index 0 has no previous section and -1 is out of range, so both give false.
     */
    private boolean isPreviousSectionUnderground(int current_index) {
        boolean result = false;
        int section_count = route.getRouteSections().size();
        if (current_index > 0 && current_index <= section_count - 1) {
            Route.RouteSection section = route.getRouteSections().get(current_index - 1);
            if (section != null && Route.defineRouteSectionType(section) == 0)
                result = true;
        }
        return result;
    }

    private View getDescriptionView() {
        // Each call inflates a fresh view with no parent. The other inflate helpers below work the
        // same way.
        return getActivity().getLayoutInflater().inflate(R.layout.route_detail_description, null);
    }

    private View getStopsListView() {
        return getActivity().getLayoutInflater().inflate(R.layout.route_detail_stoplist, null);
    }

    private View getStopView() {
        return getActivity().getLayoutInflater().inflate(R.layout.route_detail_stop, null);
    }

    private View getStopMetroJumpView() {
        return getActivity().getLayoutInflater().inflate(R.layout.route_detail_stop_metro_jump, null);
    }

    private View getStopMiddleView() {
        return getActivity().getLayoutInflater().inflate(R.layout.route_detail_stopmiddle, null);
    }

    private View getWalkView() {
        return getActivity().getLayoutInflater().inflate(R.layout.route_detail_walk, null);
    }


    /**
     * A marker image centered unscaled in an ImageView at least icon_size wide, so the A and B
     * markers line up with the vehicle icons.
     */
    private ImageView getStopIconImageView(int img_res) {
        ImageView icon = new ImageView(getActivity());
        icon.setImageResource(img_res);
        icon.setScaleType(ImageView.ScaleType.CENTER);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        icon.setLayoutParams(params);
        icon.setMinimumWidth(icon_size);
        return icon;
    }

    public String getnerateGroundRouteSectionDescription(Route.RouteSection section) {

        StringBuilder description = new StringBuilder();

        ArrayList<Type> keys = new ArrayList<>(section.transportHashMap.keySet());

        for (int i=keys.size()-1; i >= 0; i--) {
            Type type = keys.get(i);
            if (type.equals(Type.BUS)) {
                description.append(getResources().getString(R.string.bus_transport_text));
            } else if ( type.equals(Type.MINIBUS) ) {
                description.append(getResources().getString(R.string.minibus_transport_text));
            } else if ( type.equals(Type.RAILWAY) || type.equals(Type.SUBURBAN) ) {
                description.append(getResources().getString(R.string.route_section_description_suburban));
            } else if ( type.equals(Type.TRAMWAY) ) {
                description.append(getResources().getString(R.string.tramway_transport_text));
            } else if ( type.equals(Type.TROLLEYBUS) ) {
                description.append(getResources().getString(R.string.trolleybus_transport_text));
            }

            // Metro lines get neither a label nor the separator. A type not matched above gets ":
            // " without a label.
            if (!type.equals(Type.UNDERGROUND))
                description.append(": ");

            ArrayList<Route.Transport> transportList = section.transportHashMap.get(keys.get(i));
            for (Route.Transport transport : transportList) {
                description.append(transport.name);
                if (transportList.indexOf(transport) != transportList.size() - 1)
                    description.append(", ");
            }

            // CRLF goes between lines only, so nothing trails after the final one.
            if (i > 0)
                description.append("\r\n");
        }

        return description.toString();
    }

    /**
     * Holds the expand and collapse state of one section's middle-stop list. It fills holder with
     * rows on expand and empties it on collapse.
     */
    private class StopsMiddleList {
        private ArrayList<Route.RouteStop> routeStops;
        private LinearLayout holder;
        private TextView button;
        private int color;
        /**
         * Starts true, meaning no rows are shown. tap flips it after updating the label.
         */
        private boolean collapsed;

        public StopsMiddleList(ArrayList<Route.RouteStop> routeStops, TextView button, LinearLayout holder, int color) {
            this.routeStops = routeStops;
            this.holder = holder;
            this.button = button;
            this.color = color;
            this.collapsed = true;
        }

        /**
         * The label is set before collapsed is flipped. So right after expanding, isCollapsed is
         * still true and the collapse icon appears, and after collapsing the expand icon returns.
         */
        public void tap() {
            if ( collapsed ) {
                expand();
            } else {
                collapse();
            }
            button.setText(createSpoilerText((routeStops.size()+1), collapsed));
            collapsed = !collapsed;
        }

        /**
         * Each expand inflates new rows for all stops, because collapse removes them entirely.
         */
        private void expand() {
            for (int i=0; i < routeStops.size(); i++){
                View stopmiddle = getStopMiddleView();
                ((TextView)stopmiddle.findViewById(R.id.stop_name)).setText(routeStops.get(i).name);
                stopmiddle.findViewById(R.id.travel_line).setBackgroundColor(color);
                // Recolors the drawable taken from the inflated view. It is mutated first, so other
                // views sharing it keep their own color.
                GradientDrawable drawable = (GradientDrawable)(stopmiddle.findViewById(R.id.travel_point)).getBackground().mutate();
                drawable.setColor(color);
                drawable.setStroke(route_line_width, color);

                holder.addView(stopmiddle);
            }
        }

        /**
         * Removes every row, so the next expand rebuilds the list.
         */
        private void collapse() {
            holder.removeAllViews();
        }
    }

    /**
     * Formats the plural stop count and appends " i", then covers that final character with an
     * ImageSpan. isCollapsed true shows the collapse icon, false shows the expand icon.
     */
    private Spannable createSpoilerText(int count, boolean isCollapsed) {
        Spannable text = new SpannableString(String.format(getResources().getQuantityString(R.plurals.hotspot_cluster_name, count), count) + " i");
        text.setSpan(new ImageSpan(getActivity(), isCollapsed ? R.drawable.collapse_icon : R.drawable.expand_icon,ImageSpan.ALIGN_BOTTOM), text.length() - 1, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return text;
    }

}
