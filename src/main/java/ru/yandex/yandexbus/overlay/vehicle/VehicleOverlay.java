/*
 * Shows live transport vehicles on a MapKit map as animated placemarks, loading their positions in
 * a background task and feeding them to an animation loop that ticks every 10 ms. GetVehiclesTask
 * requests vehicles around the camera and filters them by region, favorite threads, excluded ids
 * and an enlarged visible span. applyResponse then queues the result in itemsFromResponse, and
 * moveOverlayItems drains that queue, merges trajectories into per-vehicle VehicleMoveWrapper
 * objects, advances them and drops the ones that left the area. Icons depend on zoom and on the
 * checked vehicle, whose route-mates get the big icon and a balloon. The updating and
 * needOneMoreUpdate flags allow only one load at a time and replay a request that arrives during a
 * load.
 */
package ru.yandex.yandexbus.overlay.vehicle;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.PolylineMapObject;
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
import ru.yandex.yandexbus.activity.BusActivity;
import ru.yandex.yandexbus.model.CityLocationInfo;
import ru.yandex.yandexbus.model.Geometry;
import ru.yandex.yandexbus.model.ThreadResponse;
import ru.yandex.yandexbus.model.Vehicle;
import ru.yandex.yandexbus.model.VehiclesResponse;
import ru.yandex.yandexbus.overlay.BaseOverlay;
import ru.yandex.yandexbus.task.BaseTask;
import ru.yandex.yandexbus.utils.ui.IconDrawer;
import ru.yandex.yandexbus.utils.util.GeoUtil;
import ru.yandex.yandexbus.inhouse.utils.util.HttpUtil;
import ru.yandex.yandexbus.utils.util.SQLUtil;
import ru.yandex.yandexbus.utils.util.SettingsManager;
import ru.yandex.yandexbus.utils.util.UiUtil;

public class VehicleOverlay extends BaseOverlay<Vehicle> {
    /**
     * Large UI drawable per vehicle type, read only by getUIIconResId; "suburban" reuses the bus
     * drawable.
     */
    private static final Map<String, Integer> uiIconIds = new HashMap<String, Integer>() {{
        put("bus", R.drawable.bus_ui_big);
        put("trolleybus", R.drawable.trolley_ui_big);
        put("minibus", R.drawable.minibus_ui_big);
        put("tramway", R.drawable.tram_ui_big);
        put("suburban", R.drawable.bus_ui_big);
    }};
    /**
     * Zoom borders handed to the base overlay through getZoomLevelBorders. The constants used here
     * are compile-time constants, so their values are already set even though they are declared
     * below.
     */
    private static final List<Integer> ZOOM_LEVEL_BORDERS = new ArrayList<Integer>() {{
        add(BIG_ZOOM);
        add(MEDIUM_ZOOM);
        add(SMALL_ZOOM);
    }};

    public static final int SMALL_ZOOM = 11;
    public static final int MEDIUM_ZOOM = 13;
    public static final int BIG_ZOOM = 15;

    /**
     * New placemarks are created only while fewer than this many exist; updates to vehicles
     * already shown are not limited.
     */
    public static final int MAX_VEHICLES = 40;
    /**
     * Each animation tick adds 1000 * INTERVAL = 10 to timeToForceUpdate.
     */
    public static final double INTERVAL = 0.01;
    /**
     * At 10 per tick, 500 ticks reach 5000, so moveOverlayItems forces a reload about every 500
     * ticks even if every vehicle still has path left.
     */
    public static final int TIME_TO_FORCE_UPDATE = 5000;
    public static final int PLACEMARKS_Z_INDEX = 10;

    /**
     * Fallback icon that getIcon uses only when zoom is below SMALL_ZOOM and the vehicle is
     * neither checked nor on the checked vehicle's thread.
     */
    private Bitmap defaultBitmap;
    private Map<String, Bitmap> iconsBig;
    private Map<String, Bitmap> iconsMedium;
    private Map<String, Bitmap> iconsSmall;
    private Map<String, Bitmap> iconsInner;
    private Map<String, Bitmap> iconsChecked;

    private IconDrawer iconDrawer;

    private Handler handler;

    /**
     * Grows by 10 each tick in moveOverlayItems and is reset to 0 when it reaches
     * TIME_TO_FORCE_UPDATE.
     */
    private int timeToForceUpdate = 0;
    /**
     * True when the filter came from a search; only then are result toasts shown and the filter
     * kept when a placemark is unchecked.
     */
    private boolean isSearch = false;
    /**
     * True while the animation loop runs; update loads nothing while it is false, and a tick that
     * sees false does not reschedule itself.
     */
    private boolean moving = false;
    /**
     * Set when update starts a load; cleared in the task's onFinish, onCancelled and onError so
     * the next update can start another.
     */
    private boolean updating = false;
    /**
     * Records an update requested during a load; applyResponse checks it and calls update again.
     */
    private boolean needOneMoreUpdate = false;
    /**
     * Set by setFilter when it zooms the camera out, so the next applyResponse reports how many
     * vehicles match.
     */
    private boolean changedFilter = false;

    /**
     * Vehicles from the latest response, waiting for the next animation tick; applyResponse fills
     * it and moveOverlayItems copies and clears it.
     */
    private volatile List<Vehicle> itemsFromResponse = Collections.synchronizedList(new ArrayList<Vehicle>());
    /**
     * Animation state per vehicle, keyed by vehicle id, which is also the placemark id;
     * removePlacemark keeps the two in step.
     */
    private volatile Map<String, VehicleMoveWrapper> vehicleWrappers = new ConcurrentHashMap<>();

    private String filter = "";
    private SettingsManager settingsManager;
    private CityLocationInfo currentRegion;
    /**
     * Thread ids of favorite vehicles; when the list is empty, no favorite filtering happens, both
     * here and in GetVehiclesTask.
     */
    private List<String> favoriteVehicleIds;

    /**
     * The one route polyline on the map, or null; displayThreadOverlay replaces it and
     * clearThreadOverlay removes it.
     */
    private PolylineMapObject threadMapObject;

    /**
     * Decodes every icon bitmap up front and reads region and favorites once; updateCurrentRegion
     * reloads the latter two later.
     */
    public VehicleOverlay(Activity context, com.yandex.mapkit.map.Map map) {
        super(context, map);

        iconDrawer = new IconDrawer(context);
        handler = new Handler();

        loadDrawables();

        settingsManager = new SettingsManager();
        currentRegion = settingsManager.getCurrentRegion();
        favoriteVehicleIds = Collections.synchronizedList(SQLUtil.getFavoriteVehicleIds());
    }

    /**
     * Reloads region and favorites, then removes placemarks that no longer qualify before calling
     * update to load again. Types disabled in the selected region are dropped only when the camera
     * target lies in that same region. Vehicles not on a favorite thread are dropped only when at
     * least one favorite exists.
     */
    public void updateCurrentRegion() {
        currentRegion = settingsManager.getCurrentRegion();
        favoriteVehicleIds = Collections.synchronizedList(SQLUtil.getFavoriteVehicleIds());
        CityLocationInfo currentMapRegion = settingsManager.getRegion(map.getCameraPosition().getTarget());
        Iterator<String> idsIterator = getPlacemarkIds().iterator();
        while (idsIterator.hasNext()) {
            String id = idsIterator.next();
            Vehicle vehicle = getVehicle(id);
            if (currentMapRegion != null && (currentMapRegion.id == currentRegion.id)) {
                boolean validCurrentRegion = currentRegion.isVehicleEnabled(vehicle);
                if (!validCurrentRegion) {
                    removePlacemark(id);
                }
            }

            if (favoriteVehicleIds.size() > 0 && vehicle != null && vehicle.threadId != null) {
                if (!favoriteVehicleIds.contains(vehicle.threadId)) {
                    removePlacemark(id);
                }
            }
        }

        update();
    }

    /**
     * Drops the animation wrapper before the placemark itself, so the loop stops moving a vehicle
     * whose placemark is gone.
     */
    @Override
    public PlacemarkMapObject removePlacemark(String id) {
        vehicleWrappers.remove(id);
        return super.removePlacemark(id);
    }

    /**
     * Builds five icon sets keyed by type: three zoom sizes, a checked variant and an inner image
     * for balloons. "suburban" always reuses the bus images.
     */
    private void loadDrawables() {
        Resources res = context.getResources();

        iconsBig = new HashMap<>();
        iconsMedium = new HashMap<>();
        iconsSmall = new HashMap<>();
        iconsInner = new HashMap<>();
        iconsChecked = new HashMap<>();

        iconsBig.put("bus", BitmapFactory.decodeResource(res, R.drawable.bus_icon_16_18));
        iconsBig.put("trolleybus", BitmapFactory.decodeResource(res, R.drawable.trolleybus_icon_16_18));
        iconsBig.put("minibus", BitmapFactory.decodeResource(res, R.drawable.minibus_icon_16_18));
        iconsBig.put("tramway", BitmapFactory.decodeResource(res, R.drawable.tramway_icon_16_18));
        iconsBig.put("suburban", BitmapFactory.decodeResource(res, R.drawable.bus_icon_16_18));

        iconsMedium.put("bus", BitmapFactory.decodeResource(res, R.drawable.bus_icon_13_15));
        iconsMedium.put("trolleybus", BitmapFactory.decodeResource(res, R.drawable.trolleybus_icon_13_15));
        iconsMedium.put("minibus", BitmapFactory.decodeResource(res, R.drawable.minibus_icon_13_15));
        iconsMedium.put("tramway", BitmapFactory.decodeResource(res, R.drawable.tramway_icon_13_15));
        iconsMedium.put("suburban", BitmapFactory.decodeResource(res, R.drawable.bus_icon_13_15));

        iconsSmall.put("bus", BitmapFactory.decodeResource(res, R.drawable.bus_icon_11_12));
        iconsSmall.put("trolleybus", BitmapFactory.decodeResource(res, R.drawable.trolleybus_icon_11_12));
        iconsSmall.put("minibus", BitmapFactory.decodeResource(res, R.drawable.minibus_icon_11_12));
        iconsSmall.put("tramway", BitmapFactory.decodeResource(res, R.drawable.tramway_icon_11_12));
        iconsSmall.put("suburban", BitmapFactory.decodeResource(res, R.drawable.bus_icon_11_12));

        iconsChecked.put("bus", BitmapFactory.decodeResource(res, R.drawable.bus_icon_16_18_checked));
        iconsChecked.put("trolleybus", BitmapFactory.decodeResource(res, R.drawable.trolleybus_icon_16_18_checked));
        iconsChecked.put("minibus", BitmapFactory.decodeResource(res, R.drawable.minibus_icon_16_18_checked));
        iconsChecked.put("tramway", BitmapFactory.decodeResource(res, R.drawable.tramway_icon_16_18_checked));
        iconsChecked.put("suburban", BitmapFactory.decodeResource(res, R.drawable.bus_icon_16_18_checked));

        iconsInner.put("bus", BitmapFactory.decodeResource(res, R.drawable.bus_inner_icon));
        iconsInner.put("trolleybus", BitmapFactory.decodeResource(res, R.drawable.trolleybus_inner_icon));
        iconsInner.put("minibus", BitmapFactory.decodeResource(res, R.drawable.minibus_inner_icon));
        iconsInner.put("tramway", BitmapFactory.decodeResource(res, R.drawable.tramway_inner_icon));
        iconsInner.put("suburban", BitmapFactory.decodeResource(res, R.drawable.bus_inner_icon));

        defaultBitmap = BitmapFactory.decodeResource(res, R.drawable.bus_icon_16_18);
    }

    /**
     * Unknown or null types fall back to the big bus drawable instead of failing on the map
     * lookup.
     */
    public static int getUIIconResId(String type) {
        return uiIconIds.containsKey(type) ? uiIconIds.get(type) : R.drawable.bus_ui_big;
    }

    /**
     * The checked vehicle gets the checked icon. Other vehicles on the checked vehicle's thread
     * get the big icon. Every other vehicle gets the icon for its zoom band: zoom 16 gives big, 14
     * medium, 12 small, 10 the default. When showBalloon agrees, IconDrawer wraps the chosen
     * bitmap with the inner icon, the wrapper's heading and the vehicle name.
     */
    public Bitmap getIcon(Vehicle vehicle) {
        float zoom = map.getCameraPosition().getZoom();

        Bitmap bitmap;
        boolean checked = isChecked(vehicle.id);
        if (checked) {
            bitmap = iconsChecked.get(vehicle.type);
        } else {
            Vehicle checkedVehicle = getVehicle(getCheckedPlacemarkId());
            if (checkedVehicle != null && checkedVehicle.threadId.equals(vehicle.threadId)) {
                bitmap = iconsBig.get(vehicle.type);
            } else if (zoom >= BIG_ZOOM) {
                bitmap = iconsBig.get(vehicle.type);
            } else if (zoom >= BIG_ZOOM) {
                bitmap = iconsBig.get(vehicle.type);
            } else if (zoom >= MEDIUM_ZOOM) {
                bitmap = iconsMedium.get(vehicle.type);
            } else if (zoom >= SMALL_ZOOM) {
                bitmap = iconsSmall.get(vehicle.type);
            } else {
                bitmap = defaultBitmap;
            }
        }

        if (showBalloon(vehicle)) {
            VehicleMoveWrapper vehicleWrapper = vehicleWrappers.get(vehicle.id);
            Bitmap innerBitmap = getInnerIcon(vehicle.type);
            bitmap = iconDrawer
                    .getDrawableWithBackground(bitmap, innerBitmap, vehicleWrapper.getHorizonAngle(), vehicle.name,
                            vehicle.type, isChecked(vehicle.id));
        }

        return bitmap;
    }

    public Bitmap getInnerIcon(String type) {
        return iconsInner.get(type);
    }

    /**
     * A balloon is shown for every vehicle at zoom 15 or more, for the checked vehicle from zoom
     * 11, and for any vehicle on the same thread as the checked one at any zoom.
     */
    private boolean showBalloon(Vehicle vehicle) {
        float zoom = map.getCameraPosition().getZoom();
        String id = getCheckedPlacemarkId();
        VehicleMoveWrapper checkedWrapper = null;
        if (id != null) {
            checkedWrapper = vehicleWrappers.get(id);
        }

        return zoom >= BIG_ZOOM ||
                (isChecked(vehicle.id) && zoom >= SMALL_ZOOM) ||
                (checkedWrapper != null && vehicle.threadId.equals(checkedWrapper.getVehicle().threadId));
    }

    /**
     * Loads only while the animation runs and zoom is above SMALL_ZOOM (so not at exactly 11).
     * While a load is in flight, the call is recorded in needOneMoreUpdate instead of starting a
     * second task.
     */
    @Override
    public void update() {
        if (moving && map.getCameraPosition().getZoom() > SMALL_ZOOM) {
            if (!updating) {
                updating = true;
                super.update();
            } else {
                needOneMoreUpdate = true;
            }
        }
    }

    /**
     * After the base class marks the placemark, every vehicle whose name matches the checked one
     * is redrawn, so same-route icons pick up their highlighted look. Then the vehicle card is
     * posted on the EventBus and the map is centered on the vehicle's current animated point.
     */
    @Override
    public void checkPlacemark(String id) {
        super.checkPlacemark(id);

        Vehicle checked = getVehicle(id);
        if (checked != null) {
            Iterator<String> iterator = vehicleWrappers.keySet().iterator();
            while (iterator.hasNext()) {
                String vehicleId = iterator.next();
                Vehicle v = getVehicle(vehicleId);
                if (v.name.equals(checked.name)) {
                    redraw(getPlacemark(vehicleId), vehicleId);
                }
            }

            if (id != null && vehicleWrappers.containsKey(id)) {
                VehicleMoveWrapper wrapper = vehicleWrappers.get(id);
                VehicleCardItem item = new VehicleCardItem(context, wrapper.getVehicle());
                EventBus.getDefault().post(item);
                UiUtil.moveMap(map, wrapper.getCurrentPoint());
            }
        }
    }

    /**
     * The moving guard keeps a single chain of ticks running; the first tick comes after 10 ms and
     * each tick posts the next.
     */
    public void startMoving() {
        if (!moving) {
            moving = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    moveOverlayItems();
                }
            }, 10);
        }
    }

    /**
     * With moving false, the pending tick exits without posting another. Clearing the queue
     * discards vehicles that arrived but were never placed.
     */
    public void stopMoving() {
        moving = false;
        handler.removeCallbacks(null);
        itemsFromResponse.clear();
    }

    /**
     * At zoom 11 or more, starts the animation and re-renders every placemark for the new zoom.
     * Between 0 and 11 it stops the animation and removes all vehicles, the route and the
     * placemarks. At zoom 0 nothing changes.
     */
    public void redrawIcons() {
        float zoomCurrent = map.getCameraPosition().getZoom();
        if (zoomCurrent >= SMALL_ZOOM) {
            startMoving();
            for (Map.Entry<String, PlacemarkMapObject> placemark : getPlacemarks()) {
                redraw(placemark.getValue(), placemark.getKey());
            }
        } else if (zoomCurrent > 0) {
            stopMoving();
            vehicleWrappers.clear();
            clearThreadOverlay();
            clear();
        }
    }

    /**
     * Responses without a vehicle list are ignored. If the filter was just changed and the
     * response is empty, only the not-found toast is shown and the vehicles are not queued.
     * Otherwise, at zoom 11 or more the vehicles are queued for the next tick; below that,
     * everything is cleared through redrawIcons. The response is posted on the EventBus in both
     * cases, then any deferred update is replayed.
     */
    public void applyResponse(VehiclesResponse response) {
        if (response.vehicles != null) {
            if (changedFilter && !filter.equals("") && response.vehicles.size() == 0) {
                changedFilter = false;
                if (isSearch) {
                    Toast.makeText(context, R.string.vehicles_not_found_toast_text, Toast.LENGTH_SHORT).show();
                }
            } else {
                if (map.getCameraPosition().getZoom() >= SMALL_ZOOM) {
                    if (changedFilter) {
                        changedFilter = false;
                        // Collects ids as a set so that a vehicle both in the response and already
                        // on the map counts once in the toast.
                        Set<String> vIds = new HashSet<>();
                        Iterator<Vehicle> vehicleIterator = response.vehicles.iterator();
                        while (vehicleIterator.hasNext()) {
                            Vehicle v = vehicleIterator.next();
                            if (v.name.equalsIgnoreCase(filter)) {
                                vIds.add(v.id);
                            }
                        }

                        Iterator<String> placemarkIterator = getPlacemarkIds().iterator();
                        while (placemarkIterator.hasNext()) {
                            String id = placemarkIterator.next();
                            Vehicle vehicle = getVehicle(id);
                            if (vehicle != null && vehicle.name.equalsIgnoreCase(filter)) {
                                vIds.add(id);
                            }
                        }

                        if (isSearch) {
                            String message = getVehiclesFoundMessage(vIds.size());
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    itemsFromResponse.clear();
                    itemsFromResponse.addAll(response.vehicles);
                } else {
                    redrawIcons();
                }
            }

            EventBus.getDefault().post(response);

            if (needOneMoreUpdate) {
                needOneMoreUpdate = false;
                update();
            }
        }
    }

    /**
     * Picks the plural form of the word for the count. Counts from 5 to 20 use the 5–9 form;
     * otherwise the last digit decides. 1, 21 and 31 use the "1" form, 2–4 and 22–24 the "2–4"
     * form, and everything else, 0 included, the 5–9 form. Example: 23 gives remainder 3, so "23 "
     * plus the 2–4 word.
     */
    private String getVehiclesFoundMessage(int count) {
        String vehicles;
        int remainder = count % 10;

        if (count >= 5 && count <= 20) {
            vehicles = context.getString(R.string.vehicles_5_9);
        } else if (remainder == 1) {
            vehicles = context.getString(R.string.vehicles_1);
        } else if (remainder >= 2 && remainder <= 4) {
            vehicles = context.getString(R.string.vehicles_2_4);
        } else {
            vehicles = context.getString(R.string.vehicles_5_9);
        }

        return String.format(context.getString(R.string.vehicles_found_toast_text),
                String.valueOf(count) + " " + vehicles);
    }

    /**
     * One animation tick. It merges queued vehicles into wrappers, advances each wrapper that is
     * still wanted, removes the rest and reschedules itself in 10 ms. Removals are collected in a
     * set and done after iteration, not while walking vehicleWrappers.
     */
    private void moveOverlayItems() {
        if (moving) {
            VisibleRegion span = expandSpan(map.getVisibleRegion());

            // Copying before clearing lets applyResponse keep adding to the synchronized list
            // while this tick works on its own snapshot.
            List<Vehicle> toAdd = new ArrayList<>(itemsFromResponse);
            itemsFromResponse.clear();

            Set<String> toRemove = new HashSet<>();
            PlacemarkMapObject placemark;

            for (Vehicle newVehicle : toAdd) {
                VehicleMoveWrapper existingMoveWrapper = vehicleWrappers.get(newVehicle.id);
                if (existingMoveWrapper != null) {
                    // For a known vehicle, only new trajectory segments whose first point equals
                    // the end of the stored path are appended. lastPoint moves forward after each
                    // append, so segments chain in order and ones that do not connect are skipped.
                    Geometry lastGeometry = existingMoveWrapper.getVehicle().trajectory
                            .get(existingMoveWrapper.getVehicle().trajectory.size() - 1);
                    Point lastPoint = lastGeometry.coordinates.get(lastGeometry.coordinates.size() - 1);

                    for (Geometry geometry : newVehicle.trajectory) {
                        if (GeoUtil.isCoordinatesEquals(lastPoint, geometry.coordinates.get(0))) {
                            existingMoveWrapper.getVehicle().trajectory.add(geometry);
                            lastPoint = geometry.coordinates.get(geometry.coordinates.size() - 1);
                        }
                    }
                } else if (getPlacemarks().size() < MAX_VEHICLES) {
                    placemark = addPlacemark(newVehicle.getStartPoint(), null, newVehicle.id);
                    placemark.setZIndex(PLACEMARKS_Z_INDEX);
                    vehicleWrappers.put(newVehicle.id, new VehicleMoveWrapper(newVehicle, placemark));
                    redraw(placemark, newVehicle.id);
                }
            }

            // Only when fresh data arrived are vehicles that have stopped moving removed, so a
            // vehicle missing from one response stays until a later one.
            if (toAdd.size() > 0) {
                for (VehicleMoveWrapper vehicleWrapper : vehicleWrappers.values()) {
                    if (!vehicleWrapper.isMoving()) {
                        toRemove.add(vehicleWrapper.getVehicle().id);
                    }
                }
            }

            boolean needsUpdate = false;
            Iterator<VehicleMoveWrapper> wrapperIterator = vehicleWrappers.values().iterator();
            while (wrapperIterator.hasNext()) {
                VehicleMoveWrapper vehicleMoveWrapper = wrapperIterator.next();
                Vehicle vehicle = vehicleMoveWrapper.getVehicle();
                boolean isInSpan = GeoUtil.isInSpan(vehicleMoveWrapper.getCurrentPoint(), span);
                // A wrapper stays if its vehicle is checked, or if it lies inside the enlarged
                // span and matches the filter, ignoring case. A move() that returns false asks for
                // a reload.
                if (isChecked(vehicle.id) || (isInSpan && (filter.isEmpty() || vehicle.name.equalsIgnoreCase(filter)))) {
                    if (!vehicleMoveWrapper.move()) {
                        needsUpdate = true;
                    }
                } else {
                    toRemove.add(vehicle.id);
                }
            }

            Iterator<String> removesIterator = toRemove.iterator();
            while (removesIterator.hasNext()) {
                String id = removesIterator.next();
                removePlacemark(id);
            }

            // Compound assignment converts 1000 * 0.01 back to int, so exactly 10 is added per
            // tick.
            timeToForceUpdate += 1000 * INTERVAL;
            if (timeToForceUpdate >= TIME_TO_FORCE_UPDATE) {
                needsUpdate = true;
                timeToForceUpdate = 0;
            }

            if (needsUpdate) {
                update();
            }

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    moveOverlayItems();
                }
            }, 10);
        }
    }

    /**
     * Grows the region by 1.5 times its size on every side, making it four times as tall and wide.
     * Example: latitudes 55.8 to 55.7 become 55.95 to 55.55, and longitudes 37.5 to 37.7 give
     * deltaY = -0.3, which becomes 37.2 to 38.0. A null region is returned unchanged.
     */
    private VisibleRegion expandSpan(VisibleRegion visibleRegion) {
        if (visibleRegion != null) {
            double deltaX = 1.5 * (visibleRegion.getTopLeft().getLatitude()
                    - visibleRegion.getBottomRight().getLatitude());
            double deltaY = 1.5 * (visibleRegion.getTopLeft().getLongitude()
                    - visibleRegion.getBottomRight().getLongitude());

            Point topLeft = new Point(visibleRegion.getTopLeft().getLatitude()
                    + deltaX, visibleRegion.getTopLeft().getLongitude() + deltaY);
            Point bottomRight = new Point(visibleRegion.getBottomRight().getLatitude()
                    - deltaX, visibleRegion.getBottomRight().getLongitude() - deltaY);

            // The other two corners are rebuilt from the moved ones, so the result is an
            // axis-aligned box.
            Point bottomLeft = new Point(bottomRight.getLatitude(), topLeft.getLongitude());
            Point topRight = new Point(topLeft.getLatitude(), bottomRight.getLongitude());

            visibleRegion = new VisibleRegion(topLeft, topRight, bottomLeft, bottomRight);
        }
        return visibleRegion;
    }

    public void removeFilter() {
        filter = "";
        update();
    }

    public void setFilter(String filter, boolean isSearch) {
        this.isSearch = isSearch;
        setFilter(filter);
    }

    /**
     * A non-empty filter removes every vehicle whose name differs, ignoring case. If nothing
     * remains at zoom 13 or more, or nothing remaining is inside the visible region, the camera
     * zooms to MEDIUM_ZOOM and changedFilter lets the next response report the result. Otherwise a
     * search shows the count or the not-found toast right away. A null or empty filter acts like
     * removeFilter.
     */
    public void setFilter(String filter) {
        if (filter != null && !filter.equals("")) {
            this.filter = filter;

            List<String> toRemove = new ArrayList<>();
            Iterator<VehicleMoveWrapper> iterator = vehicleWrappers.values().iterator();
            while (iterator.hasNext()) {
                VehicleMoveWrapper vehicleWrapper = iterator.next();
                if (!vehicleWrapper.getVehicle().name.toLowerCase().equals(this.filter.toLowerCase())) {
                    toRemove.add(vehicleWrapper.getVehicle().id);
                }
            }

            Iterator<String> removesIterator = toRemove.iterator();
            while (removesIterator.hasNext()) {
                String id = removesIterator.next();
                removePlacemark(id);
            }

            if (getPlacemarkIds().size() == 0 && map.getCameraPosition().getZoom() >= MEDIUM_ZOOM) {
                UiUtil.moveMap(map, map.getCameraPosition().getTarget(), MEDIUM_ZOOM, true);
                changedFilter = true;
            } else {
                if (vehicleWrappers.size() > 0) {
                    boolean foundInSpan = false;
                    VisibleRegion span = map.getVisibleRegion();
                    iterator = vehicleWrappers.values().iterator();
                    while (iterator.hasNext()) {
                        VehicleMoveWrapper item = iterator.next();
                        if (GeoUtil.isInSpan(item.getCurrentPoint(), span)) {
                            foundInSpan = true;
                            break;
                        }
                    }

                    if (!foundInSpan) {
                        UiUtil.moveMap(map, map.getCameraPosition().getTarget(), MEDIUM_ZOOM, true);
                        changedFilter = true;
                    } else if (isSearch) {
                        String message = getVehiclesFoundMessage(vehicleWrappers.size());
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                } else if (isSearch) {
                    Toast.makeText(context, R.string.vehicles_not_found_toast_text, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            removeFilter();
        }
    }

    /**
     * The base overlay runs this task to load vehicles; update guards it with the updating flag.
     */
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
     * Sets the zoom- and check-dependent icon. Below SMALL_ZOOM, or when the placemark is missing,
     * the vehicle is removed instead. Ids with no wrapper are left alone.
     */
    @Override
    public void redraw(PlacemarkMapObject placemark, String id) {
        Vehicle vehicle = getVehicle(id);

        if (vehicle != null) {
            if (map.getCameraPosition().getZoom() >= SMALL_ZOOM && placemark != null) {
                placemark.setIcon(ImageProvider.fromBitmap(getIcon(vehicle)));
            } else {
                removePlacemark(id);
            }
        }
    }

    /**
     * Reads the checked vehicle from its wrapper, so it is null once that vehicle has been removed
     * from the overlay.
     */
    @Override
    public Vehicle getCheckedObject() {
        Vehicle vehicle = null;

        String id = getCheckedPlacemarkId();
        if (id != null) {
            VehicleMoveWrapper vehicleMoveWrapper = vehicleWrappers.get(id);
            if (vehicleMoveWrapper != null) {
                vehicle = vehicleMoveWrapper.getVehicle();
            }
        }

        return vehicle;
    }

    /**
     * The checked vehicle is read before the base class clears the check, so it is still known
     * when same-name vehicles are redrawn with normal icons. Outside search mode the filter is
     * dropped and the search box emptied; the cast fails quietly when the host activity is not a
     * BusActivity. The route polyline is always cleared.
     */
    @Override
    public void uncheckPlacemark() {
        if (!isSearch) {
            removeFilter();
        }

        String checkedPlacemarkId = getCheckedPlacemarkId();
        if (checkedPlacemarkId != null) {
            Vehicle checked = getVehicle(checkedPlacemarkId);
            super.uncheckPlacemark();

            Iterator<String> iterator = vehicleWrappers.keySet().iterator();
            while (iterator.hasNext()) {
                String id = iterator.next();
                Vehicle v = getVehicle(id);
                if (v != null && checked != null && v.name.equals(checked.name)) {
                    redraw(getPlacemark(id), id);
                }
            }
        }

        if (!isSearch) {
            try {
                ((BusActivity) context).cleanSearchBox();
                removeFilter();
            } catch (ClassCastException e) {
                //It's ok
            }
        }

        clearThreadOverlay();
    }

    /**
     * Returns null for a null id or for an id with no wrapper, which callers such as getIcon and
     * redraw rely on.
     */
    private Vehicle getVehicle(String id) {
        Vehicle vehicle = null;

        if (id != null && vehicleWrappers.containsKey(id)) {
            vehicle = vehicleWrappers.get(id).getVehicle();
        }

        return vehicle;
    }

    /**
     * EventBus handler on the main thread; redraws a vehicle only while its placemark is still on
     * the map.
     */
    public void onEventMainThread(VehicleMoveWrapper wrapper) {
        PlacemarkMapObject placemark = getPlacemark(wrapper.getVehicle().id);
        if (placemark != null) {
            redraw(placemark, wrapper.getVehicle().id);
        }
    }

    /**
     * EventBus handler that draws the received route points as the thread polyline.
     */
    public void onEventMainThread(ThreadResponse threadResponse) {
        displayThreadOverlay(threadResponse.points);
    }

    /**
     * Clearing first keeps at most one route polyline on the map. The stroke color is given as an
     * ARGB int.
     */
    private void displayThreadOverlay(List<Point> points) {
        clearThreadOverlay();
        Polyline polyline = new Polyline(points);
        threadMapObject = map.getMapObjects().addPolyline(polyline);
        threadMapObject.setStrokeColor(0x9910E080);
    }

    public void clearThreadOverlay() {
        if (threadMapObject != null) {
            map.getMapObjects().remove(threadMapObject);
            threadMapObject = null;
        }
    }

    /**
     * Loads vehicles for the camera captured when the task starts and filters them before they
     * reach applyResponse.
     */
    public class GetVehiclesTask extends BaseTask<VehiclesResponse> {
        private CameraPosition cameraPosition;
        private VisibleRegion visibleRegion;
        private boolean excludedCity = false;

        private GetVehiclesTask(Context context) {
            super(context);
        }

        /**
         * Camera and visible region are read here on the main thread, so doInBackground and
         * getParameters use this snapshot rather than touching the map.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            cameraPosition = map.getCameraPosition();
            visibleRegion = map.getVisibleRegion();
        }

        /**
         * For a region that hides transport, it returns an empty response and sets excludedCity so
         * that onFinish skips it. Otherwise it fetches and parses the vehicle list and records the
         * raw count. At zoom 11 or more it keeps only vehicles that start inside the enlarged
         * span, are enabled in a known region, have a thread id, are on a favorite thread (if any
         * exist) and are not excluded. Any exception while parsing or filtering makes the result
         * null.
         */
        @Override
        protected VehiclesResponse doInBackground(Void... params) {
            VehiclesResponse response = new VehiclesResponse();

            SettingsManager manager = new SettingsManager();
            CityLocationInfo currentRegion = manager.getRegion(cameraPosition.getTarget());

            if (currentRegion != null && currentRegion.hideTransport) {
                excludedCity = true;
                response = new VehiclesResponse();
            } else {
                InputStream httpResponse = HttpUtil.doRequest(getBaseUrl() + context.getString(R.string.masstransit_url)
                        + getParamsString());

                try {
                    List<Vehicle> vehicles = Vehicle.parseXml(httpResponse);
                    response.rawCount = vehicles.size();
                    VisibleRegion span = expandSpan(visibleRegion);

                    List<String> excludedVehicleIds = SettingsManager.getExcludedVehicleIds(context);
                    if (cameraPosition.getZoom() >= SMALL_ZOOM) {
                        response.vehicles = new ArrayList<>();
                        for (Vehicle vehicle : vehicles) {
                            if (GeoUtil.isInSpan(vehicle.getStartPoint(), span) && currentRegion != null && currentRegion.isVehicleEnabled(vehicle) && vehicle.threadId != null
                                    && (favoriteVehicleIds.size() == 0 || favoriteVehicleIds.contains(vehicle.threadId))
                                    && !vehicle.idIn(excludedVehicleIds)) {
                                response.vehicles.add(vehicle);
                            }
                        }
                    }
                } catch (Exception e) {
                    response = null;
                }
            }

            return response;
        }

        /**
         * "ll" is sent as longitude then latitude, the reverse of the Point order used elsewhere
         * in this class.
         */
        @Override
        protected List<NameValuePair> getParameters() {
            List<NameValuePair> params = new ArrayList<>();

            params.add(new BasicNameValuePair("origin", "ybus"));
            params.add(new BasicNameValuePair("lang", "RU_ru"));
            params.add(new BasicNameValuePair("ll", cameraPosition.getTarget().getLongitude() + "," +
                    cameraPosition.getTarget().getLatitude()));
            params.add(new BasicNameValuePair("spn", GeoUtil.getSpanText(context, visibleRegion)));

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
         * Clears updating after applyResponse has run, so an update replayed from applyResponse
         * still sees a load in flight.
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
