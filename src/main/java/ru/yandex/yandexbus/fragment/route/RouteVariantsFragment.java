/*
 * Finds transit routes between two points, draws the chosen one on the map and lets the user
 * switch between alternatives. On start a masstransit routing request is submitted. The response
 * tree is walked recursively into Route objects keyed by URI, with currentUri holding the route
 * being filled while its child objects are scanned. Picking an alternative clears the drawn
 * objects, draws polylines and stop placemarks, moves the camera and filters the vehicle overlay
 * to the route's lines. Tapping a bus, tram, trolleybus or minibus stop loads a forecast bubble,
 * which refreshes every minute while it stays visible.
 */
package ru.yandex.yandexbus.fragment.route;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.InputListener;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.PolylineMapObject;
import com.yandex.mapkit.masstransit.Line;
import com.yandex.mapkit.masstransit.MasstransitRoute;
import com.yandex.mapkit.masstransit.MasstransitSection;
import com.yandex.mapkit.masstransit.RouteStopMetadata;
import com.yandex.mapkit.masstransit.Transport;
import com.yandex.mapkit.masstransit.Type;
import com.yandex.mapkit.masstransit.Weight;
import com.yandex.mapkit.routing.RequestOptions;
import com.yandex.mapkit.routing.RequestPoint;
import com.yandex.mapkit.routing.RequestPointType;
import com.yandex.mapkit.routing.RoutingManager;
import com.yandex.mapkit.routing.RoutingResponse;
import com.yandex.mapkit.routing.Session;
import com.yandex.mapkit.uri.UriObjectMetadata;
import com.yandex.runtime.any.Collection;
import com.yandex.runtime.image.ImageProvider;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.model.CityLocationInfo;
import ru.yandex.yandexbus.model.Hotspot;
import ru.yandex.yandexbus.model.Route;
import ru.yandex.yandexbus.model.Vehicle;
import ru.yandex.yandexbus.overlay.vehicle.RouteVehicleOverlay;
import ru.yandex.yandexbus.overlay.vehicle.VehicleOverlay;
import ru.yandex.yandexbus.task.StopTask;
import ru.yandex.yandexbus.inhouse.utils.AsyncTaskCallback;
import ru.yandex.yandexbus.utils.ui.CardViewWrapper;
import ru.yandex.yandexbus.inhouse.utils.util.ColorUtil;
import ru.yandex.yandexbus.utils.util.DialogUtil;
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil;
import ru.yandex.yandexbus.utils.util.SQLUtil;
import ru.yandex.yandexbus.utils.util.SettingsManager;
import ru.yandex.yandexbus.utils.util.UiUtil;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;
import ru.yandex.yandexbus.view.RouteAlternativesLayout;

public class RouteVariantsFragment extends BaseMapFragment implements InputListener, RouteVariantsListFragment.OnRouteSelectedListener {
    public static final String TAG = RouteVariantsListFragment.class.getSimpleName();

    /**
     * Argument keys written by newInstance and read back in onViewCreated; each point travels as
     * two separate latitude and longitude doubles.
     */
    public static final String KEY_LAT_FROM_POINT = "KEY_LAT_FROM_POINT";
    public static final String KEY_LON_FROM_POINT = "KEY_LON_FROM_POINT";
    public static final String KEY_LAT_TO_POINT = "KEY_LAT_TO_POINT";
    public static final String KEY_LON_TO_POINT = "KEY_LON_TO_POINT";
    public static final String KEY_BUILD_TYPE = "KEY_BUILD_TYPE";
    public static final String KEY_FROM_ADDRESS = "KEY_FROM_ADDRESS";
    public static final String KEY_TO_ADDRESS = "KEY_TO_ADDRESS";
    /**
     * Only the six-argument newInstance writes this flag; when it is absent getBoolean yields
     * false and popBackStack uses the base behaviour.
     */
    public static final String KEY_FROM_BUS_ACTIVITY = "KEY_FROM_BUS_ACTIVITY";


    /**
     * Stop placemarks that open a forecast sit at 100, and the bubble at 101 is drawn above them.
     */
    public static final int TAPABLE_STOP_PLACEMARK_Z_INDEX = 100;
    public static final int BUBBLE_Z_INDEX = 101;
    /**
     * 60 * 1000 milliseconds, the delay before BubbleUpdateRunnable reloads the forecast.
     */
    public static final int BUBBLE_UPDATE_INTERVAL = 60 * 1000;//one minute

    /**
     * The forecast bubble lists the four vehicles that sort first; the others are dropped.
     */
    public static final int FORECAST_BUBBLE_MAX_ITEMS = 4;

    private RouteAlternativesLayout alternativesLayout;

    /**
     * Set when the alternatives layout reports a change; drawForecastBubble uses it to find the
     * route whose lines filter the forecast.
     */
    private String selectedUri = null;
    /**
     * URI of the route being parsed; initCurrentUri sets it before the route and its sections are
     * created, and the scan methods read it to find that route.
     */
    private volatile String currentUri = null;


    /**
     * The one forecast placemark on the map; showBubble replaces it and hideBubble removes it.
     */
    private PlacemarkMapObject bubble;
    /**
     * Cleared by hideBubble; BubbleUpdateRunnable only redraws while it is true, so hiding the
     * bubble ends the refresh cycle.
     */
    private volatile boolean isBubbleVisible;
    private Handler bubbleUpdateHandler = new Handler();

    private Point fromPoint;
    private Point toPoint;
    private String buildType;

    private String fromAddress;
    private String toAddress;

    /**
     * Insertion-ordered, so routes keep the order in which the response lists them before
     * getRoutes sorts them.
     */
    private LinkedHashMap<String, Route> routeObjectHashMap = new LinkedHashMap<>();
    /**
     * Polylines, stop placemarks and the bubble added to the map, kept so clearRouteOnMap can
     * remove them together.
     */
    private List<MapObject> mapObjectList = new ArrayList<>();

    private RoutingManager routingManager = MapKitFactory.getInstance().createRoutingManager();
    private Session routingSession;
    private boolean fromRouteActivity;
    private RouteVehicleOverlay routeVehicleOverlay;

    /**
     * Packs both points, both addresses and the build type into the arguments that onViewCreated
     * unpacks.
     */
    public static RouteVariantsFragment newInstance(Point fromPoint, Point toPoint, String fromAddress, String toAddress, String buildType) {
        Bundle args = new Bundle();
        args.putDouble(KEY_LAT_FROM_POINT, fromPoint.getLatitude());
        args.putDouble(KEY_LON_FROM_POINT, fromPoint.getLongitude());
        args.putDouble(KEY_LAT_TO_POINT, toPoint.getLatitude());
        args.putDouble(KEY_LON_TO_POINT, toPoint.getLongitude());
        args.putString(KEY_FROM_ADDRESS, fromAddress);
        args.putString(KEY_TO_ADDRESS, toAddress);
        args.putString(KEY_BUILD_TYPE, buildType);
        RouteVariantsFragment fragment = new RouteVariantsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the fragment through the other overload and then adds the flag to the same arguments
     * bundle.
     */
    public static RouteVariantsFragment newInstance(Point fromPoint, Point toPoint, String fromAddress, String toAddress, boolean fromRouteActivity, String buildType) {
        RouteVariantsFragment fragment = RouteVariantsFragment.newInstance(fromPoint, toPoint, fromAddress, toAddress, buildType);
        fragment.getArguments().putBoolean(KEY_FROM_BUS_ACTIVITY, fromRouteActivity);
        return fragment;
    }

    /**
     * Puts bookmarked routes before the others; any other pair compares equal, and because
     * Collections.sort is stable, equal routes keep their response order.
     */
    public class RoutesComparator implements Comparator<Route> {
        @Override
        public int compare(Route lhs, Route rhs) {
            if (lhs.isBookmarked() && !rhs.isBookmarked()) {
                return -1;
            } else if (!lhs.isBookmarked() && rhs.isBookmarked()) {
                return 1;
            }
            return 0;
        }
    }



    /**
     * Receives the answer to the request sent in createRoute and either shows an error or fills
     * the routes and the alternatives panel.
     */
    private Session.RoutingListener routingListener = new Session.RoutingListener() {
        @Override
        public void onRoutingResponse(@NonNull RoutingResponse routingResponse) {
            // No route at all is treated the same way as a routing error.
            if (routingResponse.getRoutes().getChildren().size() == 0) {
                showErrorMessage();
            } else {
                // Must run before the loop below and before getRoutes, because both read the map
                // this call fills.
                createRouteObjectHashMap(routingResponse.getRoutes().getChildren());

                // One event per route, with a 1-based position; three routes give events with pos
                // 1, 2 and 3, each with count 3.
                int countPos=1;
                for (String uri : routeObjectHashMap.keySet()) {
                    Map<String,Object> map = new HashMap<String,Object>();
                    map.put("type",buildType);
                    map.put("route_type","transport");
                    map.put("count",routeObjectHashMap.size());
                    map.put("pos",countPos++);
                    map.put("uri",uri);
                    LoggingMetricaWrapper.reportEvent("route.make-route",map);
                }

                // The panel gets the sorted list, and its callback stores the chosen URI and
                // redraws the map for it.
                alternativesLayout = new RouteAlternativesLayout(getActivity(), getRoutes(),
                                                                 new RouteAlternativesLayout.OnRoutChangedListener() {
                    @Override
                    public void onRouteChanged(String selectedUri) {
                        RouteVariantsFragment.this.selectedUri = selectedUri;
                        updateRouteOnMap(selectedUri);
                    }
                });

                addViewToBottomFrameLayout(alternativesLayout);
                showBottomFrameLayout();
            }
        }

        @Override
        public void onRoutingError(@NonNull com.yandex.runtime.Error error) {
            showErrorMessage();
        }
    };

    /**
     * Opens the list of routes over the container on the back stack; a pick there returns through
     * onRouteSelected.
     */
    private View.OnClickListener menuButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.routeActivityContainer, RouteVariantsListFragment.newInstance(getRoutes(), RouteVariantsFragment.this))
                    .addToBackStack("RouteVariantsListFragment")
                    .commit();
        }
    };

    /**
     * Attached only to stop placemarks by setTapListener; returning true marks the tap as handled.
     */
    private MapObjectTapListener mapObjectTapListener = new MapObjectTapListener() {
        @Override
        public boolean onMapObjectTap(@NonNull MapObject mapObject, @NonNull Point point) {
            LoggingMetricaWrapper.reportEvent("route.show-infoalert");
            drawForecastBubble(mapObject);
            return true;
        }
    };

    /**
     * Any old bubble is removed first, so only one is on the map at a time. The view is rendered
     * to a bitmap and anchored at its bottom centre on the stop, and it joins mapObjectList so a
     * route redraw also removes it.
     */
    private void showBubble(Point geometry, View view) {
        hideBubble();

        bubble = map.getMap().getMapObjects().addPlacemark(geometry);
        bubble.setIcon(ImageProvider.fromBitmap(DrawableUtil.convertViewToBitmap(view)), new PointF(0.5f, 1f));
        bubble.setZIndex(BUBBLE_Z_INDEX);
        mapObjectList.add(bubble);
        bubble.setTapListener(new MapObjectTapListener() {
            @Override
            public boolean onMapObjectTap(@NonNull MapObject mapObject, @NonNull Point point) {
                hideBubble();
                return true;
            }
        });
        isBubbleVisible = true;
    }

    private void hideBubble() {
        // After clearRouteOnMap the bubble is already off the map and out of the list, so this
        // check keeps it from being removed twice.
        if (bubble != null && mapObjectList.contains(bubble)) {
            mapObjectList.remove(bubble);
            map.getMap().getMapObjects().remove(bubble);
        }
        // Cleared even when nothing was removed, which stops a pending refresh from bringing the
        // bubble back.
        isBubbleVisible = false;
    }

    /**
     * Shows a loading bubble at once, then loads the stop's forecast on a background task and
     * replaces the loader with the result. The stop id comes from the placemark's user data set in
     * setTapListener; without an id or an attached activity nothing is shown.
     */
    private void drawForecastBubble(final MapObject mapObject) {
        final PlacemarkMapObject placemark = (PlacemarkMapObject) mapObject;

        String stopId = null;
        Object anyUserData = null;
        // Errors while reading the user data are swallowed and leave the stop id null, so the tap
        // does nothing.
        try {
            anyUserData = mapObject.getUserData();
        } catch (Exception ignored) {
        }
        if (anyUserData != null) {
            stopId = (String) anyUserData;
        }

        final Activity activity = getActivity();
        if (stopId != null && activity != null) {
            FrameLayout bubbleContainer = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.bubble_route_map_loader, null, false);
            showBubble(placemark.getGeometry(), bubbleContainer);
            StopTask task = new StopTask(activity, stopId, new AsyncTaskCallback<Hotspot>() {
                @Override
                public void onResult(Hotspot hotspot) {
                    // The forecast layout is inflated anew on each result, so each refresh builds
                    // a fresh bubble.
                    FrameLayout bubbleContainer = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.bubble_route_map_forecast, null);
                    LinearLayout container = (LinearLayout) bubbleContainer.findViewById(R.id.content);

                    List<Vehicle> vehiclesFiltered = new ArrayList<>();
                    Route route = null;
                    if (routeObjectHashMap != null && selectedUri != null) {
                        route = routeObjectHashMap.get(selectedUri);
                    }
                    // With a selected route only vehicles whose name is one of the route's thread
                    // names are kept; with none, every vehicle of the stop is listed.
                    if (route != null) {
                        List<String> threadsNames = route.getVehiclesThreadNames();
                        for (Vehicle vehicle : hotspot.transport) {
                            if (threadsNames.contains(vehicle.name)) {
                                vehiclesFiltered.add(vehicle);
                            }
                        }
                    } else {
                        vehiclesFiltered = hotspot.transport;
                    }
                    Comparator<Vehicle> vehicleComparator = new ArrivingTimeComparator();
                    Collections.sort(vehiclesFiltered, vehicleComparator);

                    // Stops after FORECAST_BUBBLE_MAX_ITEMS rows; with six sorted vehicles, only
                    // the first four are added.
                    int count = 0;
                    for (Vehicle vehicle : vehiclesFiltered) {
                        if (count >= FORECAST_BUBBLE_MAX_ITEMS) {
                            break;
                        }
                        View item = drawVehicle(vehicle, bubbleContainer);
                        container.addView(item);
                        count++;
                    }
                    // Replaces the loader bubble, which also sets isBubbleVisible again.
                    showBubble(placemark.getGeometry(), bubbleContainer);

                    // Each successful load schedules the next one, so the bubble keeps refreshing
                    // until it is hidden or the fragment pauses.
                    if (bubbleUpdateHandler != null) {
                        bubbleUpdateHandler.postDelayed(new BubbleUpdateRunnable(mapObject), BUBBLE_UPDATE_INTERVAL);
                    }
                }

                @Override
                public void onError() {
                    hideBubble();
                }
            });

            // From API 11 the task is put on the shared thread pool; older versions only have
            // plain execute.
            if (Build.VERSION.SDK_INT >= 11) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                task.execute();
            }
        }
    }

    /**
     * Orders vehicles by estimated arrival, earliest first, with vehicles that have an estimate
     * before those without one. When both lack an estimate, the times are equal or parsing fails,
     * the smaller frequencyValue comes first; two vehicles without an estimate and frequencies 5
     * and 10 sort as 5, then 10.
     */
    class ArrivingTimeComparator implements Comparator<Vehicle> {

        /**
         * SimpleDateFormat keeps state between parses; this instance belongs to one comparator
         * made for one sort.
         */
        private final DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

        @Override
        public int compare(Vehicle lhs, Vehicle rhs) {
            int result = 0;
            try {
                result = compareByEstimated(lhs, rhs);
            } catch (ParseException e) {
            }
            if (result == 0) {
                result = compareByFrequency(lhs, rhs);
            }
            return result;
        }

        private int compareByEstimated(Vehicle lhs, Vehicle rhs) throws ParseException {
            int result = 0;
            boolean lhsHaveEstimated = lhs.estimated != null;
            boolean rhsHaveEstimated = rhs.estimated != null;
            if (lhsHaveEstimated && rhsHaveEstimated) {
                Date lhsDate = format.parse(lhs.estimated);
                Date rhsDate = format.parse(rhs.estimated);
                result = lhsDate.compareTo(rhsDate);
            } else if (lhsHaveEstimated != rhsHaveEstimated) {
                result = lhsHaveEstimated ? -1 : 1;
            }
            return result;
        }

        private int compareByFrequency(Vehicle lhs, Vehicle rhs) {
            return lhs.frequencyValue < rhs.frequencyValue ? -1 : (lhs.frequencyValue == rhs.frequencyValue ? 0 : 1);
        }
    }

    /**
     * Builds one forecast row. An estimate wins over a frequency: under 5 minutes gets a green
     * badge, 5 to 9 a yellow one and 10 or more a red one, so 7 minutes shows yellow with black
     * text. A negative difference leaves the estimate text and badge as the layout has them.
     */
    private View drawVehicle(Vehicle vehicle, ViewGroup root) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bubble_route_map_item, root, false);
        ImageView icon = (ImageView) view.findViewById(R.id.vehicle_icon);
        TextView name = (TextView) view.findViewById(R.id.vehicle_name);
        TextView estimated = (TextView) view.findViewById(R.id.estimated);

        if (vehicle.estimated != null) {
            int estimatedDiffMinutes = CardViewWrapper.getEstimatedDiffMinutes(vehicle.estimated);
            if (estimatedDiffMinutes >= 0) {
                estimated.setText(String.format(getString(R.string.estimated_text_one_line), estimatedDiffMinutes));
                if (estimatedDiffMinutes < 5) {
                    estimated.setBackgroundResource(R.drawable.estimated_green_background);
                    estimated.setTextColor(getResources().getColor(android.R.color.white));
                } else if (estimatedDiffMinutes < 10) {
                    estimated.setBackgroundResource(R.drawable.estimated_yellow_background);
                    estimated.setTextColor(getResources().getColor(android.R.color.black));
                } else {
                    estimated.setBackgroundResource(R.drawable.estimated_red_background);
                    estimated.setTextColor(getResources().getColor(android.R.color.white));
                }
            }
        } else if (vehicle.frequency != null) {
            estimated.setText(String.format(getString(R.string.frequency_text), vehicle.frequency));
            estimated.setBackgroundResource(android.R.color.transparent);
            estimated.setTextColor(getResources().getColor(android.R.color.black));
        }

        name.setText(vehicle.name);
        icon.setImageResource(VehicleOverlay.getUIIconResId(vehicle.type));
        return view;
    }

    /**
     * Scheduled by a successful forecast load; it redraws the same stop's bubble after the
     * interval.
     */
    public class BubbleUpdateRunnable implements Runnable {
        private MapObject mapObject;

        public BubbleUpdateRunnable(MapObject mapObject) {
            this.mapObject = mapObject;
        }

        @Override
        public void run() {
            // Drops every pending post on this handler before reloading, so one chain of refreshes
            // runs at a time.
            bubbleUpdateHandler.removeCallbacksAndMessages(null);
            if (isBubbleVisible) {
                drawForecastBubble(mapObject);
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Sets up the toolbar and the tap listener and reads the arguments. The map is centred on the
     * start point at zoom 16 only when no current region is stored.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        toolbarTitle.setText(R.string.route_version);
        toolbarMenuButton.setImageResource(R.drawable.toolbar_button_route_list);

        toolbarMenuButton.setOnClickListener(menuButtonClick);
        addInputListener(this);


        Bundle arguments = getArguments();
        fromRouteActivity = arguments.getBoolean(KEY_FROM_BUS_ACTIVITY);
        fromAddress = arguments.getString(KEY_FROM_ADDRESS);
        toAddress = arguments.getString(KEY_TO_ADDRESS);
        buildType = arguments.getString(KEY_BUILD_TYPE);

        fromPoint = new Point(arguments.getDouble(KEY_LAT_FROM_POINT), arguments.getDouble(KEY_LON_FROM_POINT));
        toPoint = new Point(arguments.getDouble(KEY_LAT_TO_POINT), arguments.getDouble(KEY_LON_TO_POINT));
        CityLocationInfo cityLocationInfo = new SettingsManager().getCurrentRegion();
        if (cityLocationInfo == null) {
            UiUtil.moveMapWithGlobalLayoutListener(map, fromPoint, 16.0f, false);
        }
    }

    /**
     * The overlay is built once and reused across restarts. A new route request is sent on every
     * start, which pairs with the cancel in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (routeVehicleOverlay == null) {
            routeVehicleOverlay = new RouteVehicleOverlay(getActivity(), map.getMap());
        }
        routeVehicleOverlay.startMoving();
        routeVehicleOverlay.redrawIcons();
        routeVehicleOverlay.update();
        createRoute(fromPoint, toPoint);
    }

    /**
     * Refreshes the overlay's region each time the fragment comes back to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(routeVehicleOverlay != null) {
            routeVehicleOverlay.updateCurrentRegion();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The route request sent at start ends here, so no answer reaches a screen that was left;
        // the next start sends it again.
        if (routingSession != null) {
            routingSession.cancel();
        }
    }

    /**
     * Stops the bubble refresh and the moving vehicles while the fragment is not in the front;
     * onStart restarts the movement.
     */
    @Override
    public void onPause() {
        super.onPause();
        bubbleUpdateHandler.removeCallbacksAndMessages(null);
        if (routeVehicleOverlay != null) {
            routeVehicleOverlay.stopMoving();
        }
    }

    /**
     * When opened from the route activity the fragment removes itself; otherwise the base class
     * pops the back stack.
     */
    @Override
    protected void popBackStack() {
        LoggingMetricaWrapper.reportEvent("route.back");
        if (fromRouteActivity) {
            getFragmentManager().beginTransaction().remove(this).commit();
        } else {
            super.popBackStack();
        }
    }

    /**
     * A tap on empty map closes the forecast bubble.
     */
    @Override
    public void onMapTap(@NonNull com.yandex.mapkit.map.Map map, @NonNull Point point) {
        hideBubble();
    }

    @Override
    public void onMapLongTap(@NonNull com.yandex.mapkit.map.Map map, @NonNull Point point) {
        //do nothing
    }

    /**
     * Requests transit routes between two waypoints with driving options unset. The session is
     * kept so onStop can cancel it, and the answer goes to routingListener.
     */
    private void createRoute(Point from, Point to) {
        RequestPoint wayPoint1 = new RequestPoint(from, RequestPointType.WAYPOINT);
        RequestPoint wayPoint2 = new RequestPoint(to, RequestPointType.WAYPOINT);

        List<RequestPoint> requestPoints = new ArrayList<>();
        requestPoints.add(wayPoint1);
        requestPoints.add(wayPoint2);

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.setMasstransitEnabled(true);
        requestOptions.setDrivingOptions(null);

        routingSession = routingManager.submit(requestPoints, requestOptions, routingListener);
    }

    /**
     * The dialog's button leaves the screen through popBackStack.
     */
    private void showErrorMessage() {
        DialogUtil.showRouteUnreachableErrorDialog(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });
    }

    /**
     * Entry point of the recursive walk; scanGeoObjectCollection calls it again for each nested
     * collection's children.
     */
    private void createRouteObjectHashMap(List<GeoObjectCollection.Item> items) {
        for (GeoObjectCollection.Item geoObjectItem : items) {
            createRouteObject(geoObjectItem);
        }
    }

    /**
     * An item can hold a geo object, a collection or both, and the object is scanned first.
     */
    private void createRouteObject(GeoObjectCollection.Item geoObjectItem) {
        GeoObject geoObject = geoObjectItem.getObj();
        if (geoObject != null) {
            scanGeoObject(geoObject);
        }
        GeoObjectCollection geoObjectCollection = geoObjectItem.getCollection();
        if (geoObjectCollection != null) {
            scanGeoObjectCollection(geoObjectCollection);
        }
    }

    /**
     * Expects a route to already exist under currentUri, because scanGeoObjectCollection creates
     * it before descending. Stop data and polylines go to the last section added, so a walk
     * section created by this same call receives its own stops and geometry.
     */
    private void scanGeoObject(GeoObject geoObject) {
        Route route = routeObjectHashMap.get(currentUri);
        Collection metadataContainer = geoObject.getMetadataContainer();

        MasstransitSection masstransitSection = metadataContainer.getItem(MasstransitSection.class);
        initMasstransitSectionForGeoObject(route, masstransitSection);

        RouteStopMetadata routeStopMetadata = metadataContainer.getItem(RouteStopMetadata.class);
        initRouteStopMetadata(route, routeStopMetadata);

        List<Geometry> geometries = geoObject.getGeometry();
        for (Geometry geometry : geometries) {
            if (geometry.getPolyline() != null) {
                ArrayList<Route.RouteSection> routeSections = route.getRouteSections();
                // Each polyline joins the most recent section; if the route has no section yet,
                // get(size - 1) throws.
                routeSections.get(routeSections.size() - 1).polylines.add(geometry.getPolyline());
            }
        }
    }

    /**
     * Adds a walking section only for a section that has walk data, taking the distance and time
     * texts from its weight.
     */
    private void initMasstransitSectionForGeoObject(Route route, MasstransitSection masstransitSection) {
        if (masstransitSection != null && masstransitSection.getWalk() != null) {
            Route.RouteSection routeSection = new Route.RouteSection();

            routeSection.isWalk = true;
            routeSection.distance = masstransitSection.getWeight().getWalkingDistance().getText();
            routeSection.time = masstransitSection.getWeight().getTime().getText();
            route.addRouteSection(routeSection);
        }
    }

    /**
     * Appends the stop to the route's last section; drawRoute later uses the first stop of a
     * section as its tap target.
     */
    private void initRouteStopMetadata(Route route, RouteStopMetadata routeStopMetadata) {
        if (routeStopMetadata != null) {
            Route.RouteStop routeStop = new Route.RouteStop();
            routeStop.name = routeStopMetadata.getStop().getName();
            routeStop.stopId = routeStopMetadata.getStop().getId();
            ArrayList<Route.RouteSection> routeSections = route.getRouteSections();
            routeSections.get(routeSections.size() - 1).routeStops.add(routeStop);
        }
    }

    /**
     * The order matters: the URI is set first, so the new route is keyed by it, then its transport
     * section is added, and only then are the children scanned into it. In any other order, data
     * would land under the previous URI.
     */
    private void scanGeoObjectCollection(GeoObjectCollection geoObjectCollection) {
        Collection metadataContainer = geoObjectCollection.getMetadataContainer();

        UriObjectMetadata uriObjectMetadata = metadataContainer.getItem(UriObjectMetadata.class);
        initCurrentUri(uriObjectMetadata);

        MasstransitRoute masstransitRoute = metadataContainer.getItem(MasstransitRoute.class);
        initMassTransitRoute(geoObjectCollection.getBoundingBox(), masstransitRoute);

        MasstransitSection masstransitSection = metadataContainer.getItem(MasstransitSection.class);
        initMasstransitSectionForGeoObjectCollection(masstransitSection);

        createRouteObjectHashMap(geoObjectCollection.getChildren());
    }

    private void initCurrentUri(UriObjectMetadata uriObjectMetadata) {
        if (uriObjectMetadata != null) {
            // Only the first URI of the list identifies the route.
            currentUri = uriObjectMetadata.getUris().get(0).getUri();
        }
    }

    /**
     * Creates and registers the route for the current URI. It marks the route bookmarked when a
     * stored route with that URI is found, and formats the transfer count: 0 gives the
     * zero-transfer string, 2 gives the plural string formatted with 2.
     */
    private void initMassTransitRoute(BoundingBox boundingBox, MasstransitRoute masstransitRoute) {
        if (masstransitRoute != null) {
            Route route = new Route();
            routeObjectHashMap.put(currentUri, route);
            Weight weight = masstransitRoute.getWeight();
            LocalizedValue time = weight.getTime();

            route.setUri(currentUri);
            route.setDepartureAddress(fromAddress);
            route.setDestinationAddress(toAddress);
            route.setIsBookmarked(SQLUtil.findStoredRoute(currentUri) != null);
            route.setTravelTime(time.getText());

            route.setDepartureLatitude(fromPoint.getLatitude());
            route.setDepartureLongitude(fromPoint.getLongitude());
            route.setDestinationLatitude(toPoint.getLatitude());
            route.setDestinationLongitude(toPoint.getLongitude());

            int transfersCount = weight.getTransfersCount();
            if (transfersCount == 0) {
                String text = getString(R.string.zero_route_transfer);
                route.setTransfers(text);
            } else {
                String text = String.format(getResources().getQuantityString(R.plurals.router_transfer_count,transfersCount),transfersCount);
                route.setTransfers(text);
            }
            route.setBoundingBox(boundingBox);
        }
    }

    /**
     * Builds one transit section and groups its lines by vehicle Type, so a section served by two
     * buses and one tram yields two keys. Time is only set when the section has a weight.
     */
    private void initMasstransitSectionForGeoObjectCollection(MasstransitSection masstransitSection) {
        if (masstransitSection != null) {
            Route.RouteSection routeSection = new Route.RouteSection();

            List<Transport> masstransitTransport = masstransitSection.getTransports();
            for (Transport transport : masstransitTransport) {
                Line line = transport.getLine();
                Route.Transport routeTransport = new Route.Transport();
                routeTransport.name = line.getName();
                // Only the first vehicle type counts; it is upper-cased with the English locale to
                // match the enum name, so "bus" becomes BUS, and valueOf throws on a name the enum
                // lacks.
                routeTransport.type = Type.valueOf(line.getVehicleTypes().get(0).toUpperCase(java.util.Locale.ENGLISH));
                routeTransport.threadId = line.getId();
                if (line.getStyle() != null) {
                    routeTransport.color = line.getStyle().getColor();
                }

                if (routeSection.transportHashMap.containsKey(routeTransport.type)) {
                    routeSection.transportHashMap.get(routeTransport.type).add(routeTransport);
                } else {
                    ArrayList<Route.Transport> routeTransports = new ArrayList<>();
                    routeTransports.add(routeTransport);
                    routeSection.transportHashMap.put(routeTransport.type, routeTransports);
                }
            }
            if (masstransitSection.getWeight() != null) {
                routeSection.time = masstransitSection.getWeight().getTime().getText();
            }
            routeObjectHashMap.get(currentUri).addRouteSection(routeSection);
        }
    }

    /**
     * Collects routes in insertion order, then moves bookmarked ones to the front.
     */
    @NonNull
    private ArrayList<Route> getRoutes() {
        ArrayList<Route> routes = new ArrayList<>();
        for (String uri : routeObjectHashMap.keySet()) {
            Route route = routeObjectHashMap.get(uri);
            routes.add(route);
        }
        Collections.sort(routes, new RoutesComparator());
        return routes;
    }

    /**
     * Removes everything recorded in mapObjectList, including the bubble, and empties the list.
     */
    private void clearRouteOnMap() {
        for (MapObject mapObject : mapObjectList) {
            map.getMap().getMapObjects().remove(mapObject);
        }
        mapObjectList.clear();
    }

    /**
     * Redraws the chosen route and fits the camera to its bounding box, then zooms out 0.9 levels
     * from the fitting zoom; a fit at 14.0 ends at 13.1.
     */
    private void updateRouteOnMap(String uri) {
        clearRouteOnMap();
        final Route route = routeObjectHashMap.get(uri);
        drawRoute(route);

        CameraPosition cameraPosition = map.getMap().cameraPosition(route.getBoundingBox());
        float newZoom = cameraPosition.getZoom() - 0.9f;
        UiUtil.moveMap(map.getMap(), cameraPosition.getTarget(), newZoom, true);
        // The same fit is done again after the next layout pass. The listener removes itself
        // first, so it runs only once per redraw.
        map.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < 16) {
                    //noinspection deprecation
                    map.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    map.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                CameraPosition cameraPosition = map.getMap().cameraPosition(route.getBoundingBox());
                float newZoom = cameraPosition.getZoom() - 0.9f;
                UiUtil.moveMap(map.getMap(), cameraPosition.getTarget(), newZoom, true);
            }
        });
    }

    /**
     * Draws each section's polylines, dashed with 10-unit dashes and gaps for walking sections. A
     * placemark goes at a section's start point when that point differs from the departure point
     * in both latitude and longitude. After the sections, the A and B markers are added and the
     * vehicle overlay is filtered.
     */
    private void drawRoute(Route route) {
        MapObjectCollection mapObjectCollection = map.getMap().getMapObjects();

        for (Route.RouteSection routeSection : route.getRouteSections()) {
            int color = 0x6756EDFF;
            for (Polyline polyline : routeSection.polylines) {
                PolylineMapObject polylineMapObject = mapObjectCollection.addPolyline(polyline);
                mapObjectList.add(polylineMapObject);
                if (routeSection.isWalk) {
                    color = 0x999999FF;
                    polylineMapObject.setGapLength(10f);
                    polylineMapObject.setDashLength(10f);
                }
                polylineMapObject.setStrokeColor(color);
            }

            Point point = routeSection.getBeginSectionPoint();
            if (point.getLongitude() != fromPoint.getLongitude() && point.getLatitude() != fromPoint.getLatitude()) {
                final PlacemarkMapObject placemark = mapObjectCollection.addPlacemark(point);
                mapObjectList.add(placemark);
                placemark.setVisible(true);
                // A section without stops gives a null id, and a tap on its placemark then shows
                // no bubble.
                String stopId = routeSection.routeStops.size() > 0 ? routeSection.routeStops.get(0).stopId : null;

                if (routeSection.isWalk) {
                    setIconOnPlacemarkFromResource(placemark, R.drawable.map_marker_pedestrian);
                } else {
                    // The icon follows the first key the section's map returns; only bus, tram,
                    // trolleybus and minibus stops get a tap listener.
                    Type type = routeSection.transportHashMap.keySet().iterator().next();
                    if (type.equals(Type.BUS)) {
                        setIconOnPlacemarkFromResource(placemark, R.drawable.map_marker_bus);
                        setTapListener(placemark, stopId);
                    } else if (type.equals(Type.UNDERGROUND)) {
                        // The metro marker is tinted with the colour of the section's first
                        // underground line.
                        setIconOnPlacemarkFromBitmap(placemark, R.drawable.map_marker_metro, ColorUtil.getColor(routeSection.transportHashMap.get(type).get(0).color));
                    } else if (type.equals(Type.RAILWAY) || type.equals(Type.SUBURBAN)) {
                        setIconOnPlacemarkFromResource(placemark, R.drawable.map_marker_train);
                    } else if (type.equals(Type.TRAMWAY)) {
                        setIconOnPlacemarkFromResource(placemark, R.drawable.map_marker_tram);
                        setTapListener(placemark, stopId);
                    } else if (type.equals(Type.TROLLEYBUS)) {
                        setIconOnPlacemarkFromResource(placemark, R.drawable.map_marker_trolleybus);
                        setTapListener(placemark, stopId);
                    } else if (type.equals(Type.MINIBUS)) {
                        setIconOnPlacemarkFromResource(placemark, R.drawable.map_marker_mini_bus);
                        setTapListener(placemark, stopId);
                    }
                }
            }
        }
        showBeginAndEndRoutePlacemarks(mapObjectCollection);
        updateVehicleOverlay(route);
    }

    /**
     * The stop id stored as user data is what drawForecastBubble reads back; the raised z-index
     * keeps these placemarks above other stop markers.
     */
    private void setTapListener(PlacemarkMapObject placemark, String stopId) {
        placemark.setUserData(stopId);
        placemark.setZIndex(TAPABLE_STOP_PLACEMARK_Z_INDEX);
        placemark.setTapListener(mapObjectTapListener);
    }

    /**
     * Shows only vehicles of the route's lines; the overlay is created in onStart, before any
     * route can be drawn.
     */
    private void updateVehicleOverlay(Route route) {
        routeVehicleOverlay.setFilter(route.getVehiclesThreadNames());
    }

    /**
     * Anchored at the bottom centre so the marker's tip sits on the point.
     */
    private void setIconOnPlacemarkFromResource(PlacemarkMapObject placemark, int resId) {
        placemark.setIcon(ImageProvider.fromResource(getActivity(), resId), new PointF(0.5f, 1f));
    }

    /**
     * Decodes the marker and recolours it before setting it, because a resource icon cannot be
     * tinted here.
     */
    private void setIconOnPlacemarkFromBitmap(PlacemarkMapObject placemark, int resId, int color) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        bitmap = DrawableUtil.changeColor(bitmap, color);
        placemark.setIcon(ImageProvider.fromBitmap(bitmap), new PointF(0.5f, 1f));
    }

    /**
     * Called by the list fragment with the tapped row; the alternatives panel is moved to that
     * position.
     */
    @Override
    public void onRouteSelected(int position) {
        alternativesLayout.setCurrentItem(position);
    }

    /**
     * The A and B markers are added after the section markers, at the request's own start and end
     * points.
     */
    private void showBeginAndEndRoutePlacemarks(MapObjectCollection mapObjectCollection) {
        PlacemarkMapObject beginPlacemark = mapObjectCollection.addPlacemark(fromPoint);
        beginPlacemark.setVisible(true);
        setIconOnPlacemarkFromResource(beginPlacemark, R.drawable.map_marker_a_balloon);

        PlacemarkMapObject endPlacemark = mapObjectCollection.addPlacemark(toPoint);
        endPlacemark.setVisible(true);
        setIconOnPlacemarkFromResource(endPlacemark, R.drawable.map_marker_b_balloon);
    }
}
