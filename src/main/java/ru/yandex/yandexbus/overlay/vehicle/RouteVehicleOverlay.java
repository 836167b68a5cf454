/*
 * Shows live vehicles as map placemarks, moves them on screen and refreshes them from a network
 * feed. GetVehiclesTask, handed to BaseOverlay through getLoadTask, fetches and parses vehicle XML
 * using the camera captured before the fetch. applyResponse then queues the vehicles that match
 * the name filter in itemsFromResponse. While moving is set, a handler loop in moveOverlayItems
 * runs every 10 ms: it turns queued vehicles into placemarks with VehicleMoveWrapper objects,
 * steps each wrapper, drops stale or distant ones, and asks for a new fetch when a wrapper stops
 * or 5 seconds pass. The updating and needOneMoreUpdate flags allow one fetch at a time and replay
 * at most one skipped request.
 */
package ru.yandex.yandexbus.overlay.vehicle;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.VisibleRegion;
import com.yandex.runtime.image.ImageProvider;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.model.CityLocationInfo;
import ru.yandex.yandexbus.model.Vehicle;
import ru.yandex.yandexbus.model.VehiclesResponse;
import ru.yandex.yandexbus.overlay.BaseOverlay;
import ru.yandex.yandexbus.task.BaseTask;
import ru.yandex.yandexbus.utils.ui.IconDrawer;
import ru.yandex.yandexbus.utils.util.GeoUtil;
import ru.yandex.yandexbus.inhouse.utils.util.HttpUtil;
import ru.yandex.yandexbus.utils.util.SettingsManager;
import ru.yandex.yandexbus.utils.util.UiUtil;

public class RouteVehicleOverlay extends BaseOverlay<Vehicle> {

    /**
     * These match the literal thresholds 11, 13 and 15 used by getIcon, showBalloon, redraw and
     * redrawIcons, so changing a constant alone does not move those bands.
     */
    private static final int SMALL_ZOOM = 11;
    private static final int MEDIUM_ZOOM = 13;
    private static final int BIG_ZOOM = 15;


    private static final double INTERVAL = 0.01;
    /**
     * Cap on placemarks: a new vehicle from a response is added only while fewer than 40
     * placemarks exist, and later arrivals are dropped until others are removed.
     */
    private static final int MAX_VEHICLES = 40;
    /**
     * Measured in milliseconds of loop time, with 10 ms added per move tick, so a forced fetch
     * comes after 500 ticks.
     */
    private static final int TIME_TO_FORCE_UPDATE = 5000;

    /**
     * Band edges in descending order, matching the big, medium and small icon sets chosen in
     * getIcon.
     */
    private static final List<Integer> ZOOM_LEVEL_BORDERS =
            new ArrayList<Integer>() {{
                add(BIG_ZOOM);
                add(MEDIUM_ZOOM);
                add(SMALL_ZOOM);
            }};

    /**
     * Milliseconds accumulated by moveOverlayItems since the last forced update; reset to zero
     * when it reaches TIME_TO_FORCE_UPDATE.
     */
    private int timeToForceUpdate = 0;


    /**
     * Set by setFilter when it zooms the map out after a filter change; applyResponse clears it
     * and, if the first response after that is empty, ignores that response.
     */
    private boolean changedFilter = false;
    private boolean moving = false;
    /**
     * True while a fetch is in flight; the task's onFinish, onCancelled and onError all reset it,
     * so update never starts a second fetch at the same time.
     */
    private boolean updating = false;
    /**
     * Records an update() call made during a fetch; applyResponse replays it once after applying
     * the current response.
     */
    private boolean needOneMoreUpdate = false;

    private Map<String, Bitmap> iconsBig;
    private Map<String, Bitmap> iconsMedium;
    private Map<String, Bitmap> iconsSmall;
    private Map<String, Bitmap> iconsInner;
    private Map<String, Bitmap> iconsChecked;


    /**
     * Hand-off queue: applyResponse appends vehicles, and each moveOverlayItems tick copies and
     * clears it in one step.
     */
    private List<Vehicle> itemsFromResponse =
            Collections.synchronizedList(new ArrayList<Vehicle>());
    private IconDrawer iconDrawer;

    private Handler handler;

    public RouteVehicleOverlay(Activity context, com.yandex.mapkit.map.Map map) {
        super(context, map);
        iconDrawer = new IconDrawer(context);
        handler = new Handler();
        loadDrawables();
        settingsManager = new SettingsManager();
        currentRegion = settingsManager.getCurrentRegion();
        filter = Collections.synchronizedList(new ArrayList<String>());
    }

    private SettingsManager settingsManager;
    private CityLocationInfo currentRegion;

    /**
     * Refreshes the stored region, then removes placemarks for vehicle types the current region
     * disables, but only when the camera target lies in that same region. Every vehicle with a
     * non-null threadId is also removed, so placemarks are rebuilt from the next fetch started by
     * update().
     */
    public void updateCurrentRegion() {
        currentRegion = settingsManager.getCurrentRegion();
        CityLocationInfo tempCurrentRegion =
                settingsManager.getRegion(map.getCameraPosition().getTarget());
        Iterable<String> itemIds = getPlacemarkIds();
        for (String id : itemIds) {
            Vehicle vehicle = getVehicle(id);
            if (tempCurrentRegion != null &&
                    tempCurrentRegion.id == currentRegion.id &&
                    !currentRegion.isVehicleEnabled(vehicle)
                    ) {
                removePlacemark(id);
            }
            if (vehicle != null && vehicle.threadId != null) {
                removePlacemark(id);
            }
        }
        update();
    }

    /**
     * The wrapper is dropped along with the placemark, so getVehicle returns null for this id and
     * the move loop no longer steps it.
     */
    @Override
    public PlacemarkMapObject removePlacemark(String placemarkId) {
        vehicleWrappers.remove(placemarkId);
        return super.removePlacemark(placemarkId);
    }

    /**
     * Builds five lookups from vehicle type to bitmap: three zoom sizes, a checked variant and an
     * inner icon. The "suburban" entries reuse the bus images, and a type not listed here yields
     * null from these maps.
     */
    private void loadDrawables() {
        Resources res = context.getResources();
        iconsBig = new HashMap<>();
        iconsMedium = new HashMap<>();
        iconsSmall = new HashMap<>();
        iconsInner = new HashMap<>();
        iconsChecked = new HashMap<>();

        // big resources
        iconsBig.put("bus",
                BitmapFactory.decodeResource(res, R.drawable.bus_icon_16_18));
        iconsBig.put("trolleybus",
                BitmapFactory.decodeResource(res, R.drawable.trolleybus_icon_16_18));
        iconsBig.put("minibus",
                BitmapFactory.decodeResource(res, R.drawable.minibus_icon_16_18));
        iconsBig.put("tramway",
                BitmapFactory.decodeResource(res, R.drawable.tramway_icon_16_18));
        iconsBig.put("suburban",
                BitmapFactory.decodeResource(res, R.drawable.bus_icon_16_18));

        //medium resources
        iconsMedium.put("bus",
                BitmapFactory.decodeResource(res, R.drawable.bus_icon_13_15));
        iconsMedium.put("trolleybus",
                BitmapFactory.decodeResource(res, R.drawable.trolleybus_icon_13_15));
        iconsMedium.put("minibus",
                BitmapFactory.decodeResource(res, R.drawable.minibus_icon_13_15));
        iconsMedium.put("tramway",
                BitmapFactory.decodeResource(res, R.drawable.tramway_icon_13_15));
        iconsMedium.put("suburban",
                BitmapFactory.decodeResource(res, R.drawable.bus_icon_13_15));

        //small resources;
        iconsSmall.put("bus",
                BitmapFactory.decodeResource(res, R.drawable.bus_icon_11_12));
        iconsSmall.put("trolleybus",
                BitmapFactory.decodeResource(res, R.drawable.trolleybus_icon_11_12));
        iconsSmall.put("minibus",
                BitmapFactory.decodeResource(res, R.drawable.minibus_icon_11_12));
        iconsSmall.put("tramway",
                BitmapFactory.decodeResource(res, R.drawable.tramway_icon_11_12));
        iconsSmall.put("suburban",
                BitmapFactory.decodeResource(res, R.drawable.bus_icon_11_12));

        //checked resources;
        iconsChecked.put("bus",
                BitmapFactory.decodeResource(res, R.drawable.bus_icon_16_18_checked));
        iconsChecked.put("trolleybus",
                BitmapFactory.decodeResource(res, R.drawable.trolleybus_icon_16_18_checked));
        iconsChecked.put("minibus",
                BitmapFactory.decodeResource(res, R.drawable.minibus_icon_16_18_checked));
        iconsChecked.put("tramway",
                BitmapFactory.decodeResource(res, R.drawable.tramway_icon_16_18_checked));
        iconsChecked.put("suburban",
                BitmapFactory.decodeResource(res, R.drawable.bus_icon_16_18_checked));

        iconsInner.put("bus",
                BitmapFactory.decodeResource(res, R.drawable.bus_inner_icon));
        iconsInner.put("trolleybus",
                BitmapFactory.decodeResource(res, R.drawable.trolleybus_inner_icon));
        iconsInner.put("minibus",
                BitmapFactory.decodeResource(res, R.drawable.minibus_inner_icon));
        iconsInner.put("tramway",
                BitmapFactory.decodeResource(res, R.drawable.tramway_inner_icon));
        iconsInner.put("suburban",
                BitmapFactory.decodeResource(res, R.drawable.bus_inner_icon));

        defaultBitmap = BitmapFactory.decodeResource(res, R.drawable.bus_icon_16_18);
    }

    /**
     * Chooses the bitmap in this order: the checked icon for the checked vehicle; the big icon
     * when the vehicle shares the checked vehicle's thread or zoom is at least 15; otherwise
     * medium from 13, small from 11, or defaultBitmap below 11. For example, an unchecked vehicle
     * at zoom 14 on a different thread gets the medium icon. showBalloon is false in that case, so
     * that icon is returned unchanged.
     */
    public Bitmap getIcon(Vehicle vehicle) {
        float zoom = map.getCameraPosition().getZoom();
        Bitmap icon;
        boolean isChecked = isChecked(vehicle.id);
        if (isChecked) {
            icon = iconsChecked.get(vehicle.type);
        } else {
            Vehicle checkedVehicle = getVehicle(getCheckedPlacemarkId());
            if (checkedVehicle != null && checkedVehicle.threadId.equals(vehicle.threadId)
                    || zoom >= 15
                    ) {

                icon = iconsBig.get(vehicle.type);
            } else if (zoom >= 15) {
                icon = iconsBig.get(vehicle.type);
            } else if (zoom >= 13) {
                icon = iconsMedium.get(vehicle.type);
            } else if (zoom >= 11) {
                icon = iconsSmall.get(vehicle.type);
            } else {
                icon = defaultBitmap;
            }
        }

        // When a balloon is shown, IconDrawer composes the chosen icon with the type's inner icon,
        // the wrapper's heading angle and the vehicle name, which requires a wrapper for this
        // vehicle id.
        if (showBalloon(vehicle)) {
            VehicleMoveWrapper wrapper = vehicleWrappers.get(vehicle.id);
            Bitmap additionalIcon = getInnerIcon(vehicle.type);
            icon = iconDrawer.getDrawableWithBackground(icon, additionalIcon,
                    wrapper.getHorizonAngle(), vehicle.name, vehicle.type,
                    isChecked(vehicle.id));
        }

        return icon;
    }

    public Bitmap getInnerIcon(String type) {
        return iconsInner.get(type);
    }

    /**
     * A balloon is shown for every vehicle from zoom 15, for the checked vehicle from zoom 11, and
     * at any zoom for vehicles whose threadId equals that of the checked vehicle's wrapper.
     */
    private boolean showBalloon(Vehicle vehicle) {
        float zoom = map.getCameraPosition().getZoom();
        String checkedPlacemarkId = getCheckedPlacemarkId();
        VehicleMoveWrapper wrapper = null;
        if (checkedPlacemarkId != null) {
            wrapper = vehicleWrappers.get(checkedPlacemarkId);
        }
        return zoom >= 15 ||
                isChecked(vehicle.id) && zoom >= 11 ||
                wrapper != null && vehicle.threadId.equals(wrapper.getVehicle().threadId);
    }


    @Override
    public void checkPlacemark(String placemarkId) {

    }

    /**
     * Fetches only while the move loop runs and the zoom is strictly above 11; a call during a
     * fetch only raises needOneMoreUpdate, so overlapping calls collapse into one later fetch.
     */
    @Override
    public void update() {
        if (moving && map.getCameraPosition().getZoom() > 11) {
            if (!updating) {
                updating = true;
                super.update();
            } else {
                needOneMoreUpdate = true;
            }
        }
    }

    /**
     * The moving check keeps repeated calls from starting a second timer chain; the first tick
     * runs 10 ms later and then reschedules itself.
     */
    public void startMoving() {
        if (!moving) {
            moving = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    moveOverlayItems();
                }
            }, 1 * 10);
        }
    }

    /**
     * Clearing moving ends the loop, because moveOverlayItems does nothing and posts nothing once
     * the flag is false. The queue and wrappers are emptied before placemarks are cleared.
     */
    public void stopMoving() {
        moving = false;
        handler.removeCallbacks(null);
        itemsFromResponse.clear();
        vehicleWrappers.clear();
        clear();
    }

    /**
     * At zoom 11 and above this starts the loop and re-renders every placemark for the new zoom.
     * Between 0 and 11 it stops the loop and removes everything; a zoom of 0 or less changes
     * nothing.
     */
    public void redrawIcons() {
        float zoomCurrent = map.getCameraPosition().getZoom();

        if (zoomCurrent >= 11) {
            startMoving();
            Set<Map.Entry<String, PlacemarkMapObject>> entries = getPlacemarks();
            for (Map.Entry<String, PlacemarkMapObject> entry : entries) {
                redraw(entry.getValue(), entry.getKey());
            }
        } else if (zoomCurrent > 0) {
            stopMoving();
            clear();

        }
    }

    /**
     * Vehicles are queued only when their name matches the filter. Because isFilterContains is
     * false for an empty filter, nothing is queued while no filter is set. Below zoom 11 the
     * response is not queued and redrawIcons runs instead. The response is posted on EventBus only
     * when its vehicle list is non-null.
     */
    public void applyResponse(VehiclesResponse response) {

        if (response.vehicles != null) {
            // This is the first response after setFilter zoomed out. If it is empty the flag is
            // cleared and the response ignored, and a later response is handled normally.
            if (changedFilter && !filter.isEmpty() && response.vehicles.size() == 0) {
                changedFilter = false;
            } else if (map.getCameraPosition().getZoom() >= 11) {
                if (changedFilter) {
                    changedFilter = false;
                }
                for (Vehicle vehicle : response.vehicles) {
                    if (isFilterContains(vehicle.name)) {
                        itemsFromResponse.add(vehicle);
                    }
                }
            } else {
                redrawIcons();
            }
            EventBus.getDefault().post(response);
            if (needOneMoreUpdate) {
                needOneMoreUpdate = false;
                update();
            }
        }

    }

    /**
     * The main function of this overlay. It will move all placemarks.
     */
    private void moveOverlayItems() {


        if (moving) {
            VisibleRegion spanWithDelta = expandSpan(map.getVisibleRegion());
            // Copying then clearing keeps vehicles from one response together in this tick.
            List<Vehicle> responseVehicles = new ArrayList<Vehicle>(itemsFromResponse);
            itemsFromResponse.clear();
            Set<String> itemsToRemove = new HashSet<String>();

            // new vehicles from response
            for (Vehicle vehicle : responseVehicles) {
                Vehicle v = getVehicle(vehicle.id);
                // Only unknown ids become new placemarks, placed at the vehicle's start point; a
                // known id keeps its existing wrapper.
                if (v == null &&
                        getPlacemarks().size() < MAX_VEHICLES) {
                    PlacemarkMapObject item = addPlacemark(vehicle.getStartPoint(), null, vehicle.id);
                    vehicleWrappers.put(vehicle.id, new VehicleMoveWrapper(vehicle, item));
                    redraw(item, vehicle.id);
                }
            }

            // A fresh batch marks every wrapper that has stopped moving for removal, so finished
            // vehicles are replaced by the new data.
            if (responseVehicles.size() > 0) {
                // Remove old vehicles
                for (VehicleMoveWrapper wrapper : vehicleWrappers.values()) {
                    if (!wrapper.isMoving()) {
                        itemsToRemove.add(wrapper.getVehicle().id);
                    }
                }

            }
            boolean shouldUpdate = false;
            for (VehicleMoveWrapper wrapper : vehicleWrappers.values()) {
                Vehicle vehicle = wrapper.getVehicle();
                // The checked vehicle is never removed here. Others are dropped when they leave
                // the enlarged view or fail a non-empty filter. The rest take a move step, and a
                // false result from move() asks for a new fetch.
                if (!isChecked(vehicle.id) &&
                        (!GeoUtil.isInSpan(wrapper.getCurrentPoint(), spanWithDelta) ||
                        (!filter.isEmpty() && !isFilterContains(vehicle.name)))) {
                    itemsToRemove.add(vehicle.id);
                } else {
                    if (!wrapper.move()) {
                        shouldUpdate = true;
                    }
                }
            }

            // Removal waits until the loops over vehicleWrappers are done.
            for (String item : itemsToRemove) {
                removePlacemark(item);
            }
            // Adds the 10 ms tick length; at 5000 a fetch is forced even if every wrapper is still
            // moving.
            timeToForceUpdate += 1 * 10;
            if (timeToForceUpdate >= TIME_TO_FORCE_UPDATE) {
                shouldUpdate = true;
                timeToForceUpdate = 0;
            }
            if (shouldUpdate) {
                update();
            }

            // The loop reposts itself only while moving is true, so stopMoving ends it after at
            // most one more tick.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    moveOverlayItems();
                }
            }, 1 * 10);
        }
    }

    private Bitmap defaultBitmap;

    /**
     * A ConcurrentHashMap, so its iterators do not throw ConcurrentModificationException when
     * entries are removed during iteration.
     */
    private Map<String, VehicleMoveWrapper> vehicleWrappers =
            new ConcurrentHashMap<>();

    /**
     * Each edge moves outward by 1.5 times the span, so the result is four times as tall and wide
     * around the same centre. For example, latitudes 55.8 to 55.7 become 55.95 to 55.55.
     * Longitudes 37.5 to 37.7 give lonSpan -0.3, so they become 37.2 to 38.0. A null region is
     * returned unchanged.
     */
    private VisibleRegion expandSpan(VisibleRegion visibleRegion) {
        if (visibleRegion != null) {
            double mul = 1.5;
            double latSpan = (visibleRegion.getTopLeft().getLatitude() -
                    visibleRegion.getBottomRight().getLatitude()) * mul;
            double lonSpan = (visibleRegion.getTopLeft().getLongitude() -
                    visibleRegion.getBottomRight().getLongitude()) * mul;

            Point topLeft = new Point(
                    visibleRegion.getTopLeft().getLatitude() + latSpan,
                    visibleRegion.getTopLeft().getLongitude() + lonSpan
            );
            Point bottomRight =
                    new Point(
                            visibleRegion.getBottomRight().getLatitude() - latSpan,
                            visibleRegion.getBottomRight().getLongitude() - lonSpan
                    );
            Point bottomLeft = new Point(
                    bottomRight.getLatitude(),
                    topLeft.getLongitude()
            );
            Point topRight = new Point(
                    topLeft.getLatitude(),
                    bottomRight.getLongitude()
            );
            visibleRegion = new VisibleRegion(topLeft, topRight, bottomLeft, bottomRight);
        }
        return visibleRegion;
    }


    @Override
    public void uncheckPlacemark() {

    }

    private List<String> filter;

    /**
     * An empty filter makes isFilterContains false for every vehicle, so no new vehicles are
     * queued until a filter is set again.
     */
    public void removeFilter() {
        filter.clear();
        update();
    }

    /**
     * Copies the given names, then removes placemarks whose names do not match. If no placemarks
     * remain at zoom 13 or more, or if none of the remaining vehicles is inside the visible
     * region, the map is moved to zoom 13 around the same target and changedFilter is set. This
     * method does not call update().
     */
    public void setFilter(List<String> filter) {
        if (filter == null || filter.isEmpty()) {
            removeFilter();
        } else {
            this.filter.clear();
            this.filter.addAll(filter);
            List<String> idsToRemove = new ArrayList<String>();
            for (VehicleMoveWrapper wrapper : vehicleWrappers.values()) {
                if (!isFilterContains(wrapper.getVehicle().name)) {
                    idsToRemove.add(wrapper.getVehicle().id);
                }
            }
            for (String id : idsToRemove) {
                removePlacemark(id);
            }
            if (getPlacemarkIds().size() == 0 && map.getCameraPosition().getZoom() >= 13) {
                UiUtil.moveMap(map, map.getCameraPosition().getTarget(), 13.0F, true);
                changedFilter = true;
            } else if (vehicleWrappers.size() > 0) {
                boolean moveMap = true;
                VisibleRegion region = map.getVisibleRegion();
                for (VehicleMoveWrapper wrapper : vehicleWrappers.values()) {
                    if (GeoUtil.isInSpan(wrapper.getCurrentPoint(), region)) {
                        moveMap = false;
                        break;
                    }

                }
                if (moveMap) {
                    UiUtil.moveMap(map, map.getCameraPosition().getTarget(), 13.0F, true);
                    changedFilter = true;
                }
            }
        }
    }


    /**
     * Returns null for a null id or an id with no wrapper.
     */
    private Vehicle getVehicle(String id) {
        Vehicle vehicle = null;
        if (!(id == null || !vehicleWrappers.containsKey(id))) {
            vehicle = vehicleWrappers.get(id).getVehicle();
        }
        return vehicle;
    }

    /**
     * Callers pass vehicle names and compare them case-insensitively against the filter. The
     * result is false for a null or empty filter and for a null or empty name.
     */
    private boolean isFilterContains(String vehicleId) {
        boolean contains = false;
        if (!(filter == null || filter.isEmpty())) {
            if (vehicleId == null || "".equals(vehicleId)) {
                contains = false;
            } else {
                for (String id : filter) {
                    if (vehicleId.equalsIgnoreCase(id)) {
                        contains = true;
                        break;
                    }
                }
            }
        }
        return contains;
    }

    @Override
    public Vehicle getCheckedObject() {
        return null;
    }

    @Override
    public AsyncTask getLoadTask() {
        return new GetVehiclesTask(context);
    }

    @Override
    public void onZoomLevelChanged() {
        redrawIcons();
    }

    @Override
    public List<Integer> getZoomLevelBorders() {
        return ZOOM_LEVEL_BORDERS;
    }

    /**
     * Below zoom 11 the placemark is removed instead of redrawn; ids without a wrapper are
     * ignored.
     */
    @Override
    public void redraw(PlacemarkMapObject item, String id) {
        Vehicle vehicle = getVehicle(id);
        if (vehicle != null) {
            if (map.getCameraPosition().getZoom() >= 11) {
                item.setIcon(ImageProvider.fromBitmap(getIcon(vehicle)));
            } else {
                removePlacemark(id);
            }
        }
    }

    /**
     * Inner class so it can read the map and set the overlay's updating flag and other state.
     */
    public class GetVehiclesTask extends BaseTask<VehiclesResponse> {
        private CameraPosition cameraPosition;
        private VisibleRegion visibleRegion;
        private boolean excludedCity = false;

        private GetVehiclesTask(Context context) {
            super(context);
        }

        /**
         * Captures the camera and visible region before the background work, so the fetch and its
         * span filter use one consistent view.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            cameraPosition = map.getCameraPosition();
            visibleRegion = map.getVisibleRegion();
        }

        @Override
        protected VehiclesResponse doInBackground(Void... params) {
            VehiclesResponse response = new VehiclesResponse();
            SettingsManager settingsManager = new SettingsManager();
            CityLocationInfo cityLocationInfo = settingsManager.getRegion(cameraPosition.getTarget());
            // For a region with hideTransport set, no request is made and onFinish skips
            // applyResponse, leaving only updating to be reset.
            if (cityLocationInfo != null && cityLocationInfo.hideTransport) {
                excludedCity = true;
                response = new VehiclesResponse();
            } else {
                InputStream httpResponse = HttpUtil.doRequest(
                        getBaseUrl() + RouteVehicleOverlay.this.context.getString(R.string.masstransit_url)
                                + getParamsString()
                );
                try {
                    List<Vehicle> vehicles = Vehicle.parseXml(httpResponse);
                    // rawCount records the parsed total before any filtering.
                    response.rawCount = vehicles.size();
                    VisibleRegion spanWithDelta = expandSpan(visibleRegion);
                    List<String> excluded = SettingsManager.getExcludedVehicleIds(RouteVehicleOverlay.this.context);
                    // Below zoom 11 the vehicle list is not filled. Otherwise a vehicle is kept
                    // only if all of these hold: it lies in the enlarged span, its region is known
                    // and enables its type, it has a threadId, and its id is not excluded.
                    if (cameraPosition.getZoom() >= 11) {
                        response.vehicles = new ArrayList<>();
                        for (Vehicle vehicle : vehicles) {
                            if (GeoUtil.isInSpan(vehicle.getStartPoint(), spanWithDelta) &&
                                    cityLocationInfo != null &&
                                    cityLocationInfo.isVehicleEnabled(vehicle) &&
                                    vehicle.threadId != null &&
                                    !vehicle.idIn(excluded)) {
                                response.vehicles.add(vehicle);
                            }
                        }
                    }

                } catch (Exception e) {
                    Log.e("YBus", "Error parsing masstransit", e);
                    Log.e("YBus", "Vehicles response " + httpResponse);
                    // A parse or request failure yields a null response, which is passed to
                    // applyResponse in onFinish.
                    response = null;
                }
            }
            return response;
        }

        @Override
        protected List<NameValuePair> getParameters() {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("origin", "ybus"));
            params.add(new BasicNameValuePair("lang", "RU_ru"));
            // The ll value puts longitude before latitude, separated by a comma.
            params.add(new BasicNameValuePair("ll", cameraPosition.getTarget().getLongitude() +
                    "," + cameraPosition.getTarget().getLatitude()));
            params.add(new BasicNameValuePair("spn",
                    GeoUtil.getSpanText(RouteVehicleOverlay.this.context, visibleRegion)));
            return params;
        }

        @Override
        protected String getPreferencesUrlKey() {
            return "masstransit_url";
        }

        @Override
        protected int getDefaultUrlResId() {
            return R.string.masstransit_base_url;
        }

        /**
         * excludedCity is set only in doInBackground, so a skipped city never reaches
         * applyResponse.
         */
        @Override
        protected void onFinish(VehiclesResponse response) {
            if (!excludedCity) {
                applyResponse(response);
            }
            updating = false;
        }
        @Override
        protected void onCancelled() {
            super.onCancelled();
            updating = false;
        }

        @Override
        protected void onError() {
            updating = false;
        }
    }
}
