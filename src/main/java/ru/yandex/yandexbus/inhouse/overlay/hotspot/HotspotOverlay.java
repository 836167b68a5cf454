/*
 * Draws transit-stop placemarks (hotspots) on the map. Each stop's icon depends on whether it is a
 * favourite, selected or part of a vehicle route, and on the camera zoom. Hotspots fetched for the
 * visible region go into an id-keyed cache, which is cut back to the visible ones once it passes
 * 500 entries. Icons are computed on a computation thread and applied to placemarks on the main
 * thread, with the zoom re-checked before each one is applied. Favourite ids come from data sync
 * when signed in and route ids are set by callers; both redraw icons through updateIcons.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.crashlytics.android.Crashlytics;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.Tools;
import com.yandex.mapkit.map.VisibleRegion;
import com.yandex.runtime.image.ImageProvider;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.StopQuery;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.backend.RxTransportKit;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.overlay.BaseOverlay;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.timezone.RxIncorrectTimeZoneDetector;
import ru.yandex.yandexbus.inhouse.utils.events.HotSpotMapTapEvent;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.util.GeoUtil;
import ru.yandex.yandexbus.inhouse.zenkit.ZenKitManager;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HotspotOverlay extends BaseOverlay<Hotspot> {

    /**
     * Zoom thresholds compared against the camera zoom. Only baseZoom is read by the checks. For
     * example, zoom 15.5 is at least MEDIUM (15) but below BIG (16).
     */
    private enum Zoom {
        BIG(16, 2),
        MEDIUM(15, 0),
        SMALL(14, 0);

        private final int baseZoom; //Базовый зум для этого диапазона
        private final int range; //Диапазон


        Zoom(int baseZoom, int range) {
            this.baseZoom = baseZoom;
            this.range = range;
        }

        public boolean isAtLeast(float zoom) {
            return zoom >= baseZoom;
        }

        public boolean isBelow(float zoom) {
            return zoom < baseZoom;
        }
    }

    /**
     * Shared static list of the three thresholds in descending order (16, 15, 14), returned as-is
     * by getZoomLevels.
     */
    static final List<Integer> zoomLevels = new ArrayList<Integer>() {{
        add(Zoom.BIG.baseZoom);
        add(Zoom.MEDIUM.baseZoom);
        add(Zoom.SMALL.baseZoom);
    }};

    /**
     * Icon providers keyed by drawable resource id. Filled in the constructor, and filled again by
     * getIconProvider if it is found empty.
     */
    SparseArray<ImageProvider> iconProviders = new SparseArray<>();

    //Список избранных остановок
    private List<String> favouriteStopIds = new CopyOnWriteArrayList<>();

    /**
     * Hotspots, which are used in vehicle routes. At {@link Zoom#SMALL} zoom
     * these hotspots are still drawn, as dots.
     */
    private List<String> routeHotspotIds = new CopyOnWriteArrayList<>();//List of special "route" hotspots.


    /**
     * Список хотспотов который хранит последние добавленные остановки
     */
    Map<String, Hotspot> hotspots = new ConcurrentHashMap<>();

    private final DataSyncManager dataSyncManager;
    private final MasstransitService masstransitService;
    private final AuthService authService;
    private final RxTransportKit transportKit;
    private final RxIncorrectTimeZoneDetector incorrectTimeZoneDetector;
    private final ZenKitManager zenKitManager;

    public HotspotOverlay(@NonNull Activity context,
                          @NonNull DataSyncManager dataSyncManager,
                          @NonNull MasstransitService masstransitService,
                          @NonNull CameraController cameraController,
                          @NonNull com.yandex.mapkit.map.Map map,
                          @NonNull AuthService authService,
                          @NonNull RxTransportKit transKit,
                          @NonNull RxIncorrectTimeZoneDetector incorrectTimeZoneDetector,
                          @NonNull ZenKitManager zenKitManager) {
        super(context, cameraController, map);
        this.dataSyncManager = dataSyncManager;
        this.masstransitService = masstransitService;
        this.authService = authService;
        this.transportKit = transKit;
        this.incorrectTimeZoneDetector = incorrectTimeZoneDetector;
        this.zenKitManager = zenKitManager;

        // Providers are loaded before favourites, so icon lookups started by the favourites load
        // find them ready.
        loadIconProviders();
        loadFavouriteStops();
    }

    private void loadIconProviders() {
        iconProviders.put(R.drawable.bus_stop_fav_icon_checked_16_18, ImageProvider.fromResource(context, R.drawable.bus_stop_fav_icon_checked_16_18));
        iconProviders.put(R.drawable.bus_stop_fav_icon_16_18, ImageProvider.fromResource(context, R.drawable.bus_stop_fav_icon_16_18));
        iconProviders.put(R.drawable.bus_stop_fav_icon_13_15, ImageProvider.fromResource(context, R.drawable.bus_stop_fav_icon_13_15));
        iconProviders.put(R.drawable.bus_stop_route_16_18, ImageProvider.fromResource(context, R.drawable.bus_stop_route_16_18));
        iconProviders.put(R.drawable.bus_stop_route_13_15, ImageProvider.fromResource(context, R.drawable.bus_stop_route_13_15));
        iconProviders.put(R.drawable.bus_stop_route_dot, ImageProvider.fromResource(context, R.drawable.bus_stop_route_dot));
        iconProviders.put(R.drawable.bus_stop_icon_16_18_checked, ImageProvider.fromResource(context, R.drawable.bus_stop_icon_16_18_checked));
        iconProviders.put(R.drawable.bus_stop_icon_16_18, ImageProvider.fromResource(context, R.drawable.bus_stop_icon_16_18));
        iconProviders.put(R.drawable.bus_stop_icon_13_15, ImageProvider.fromResource(context, R.drawable.bus_stop_icon_13_15));
    }


    /**
     * Получение иконки для отображения исходя из id hotspot'а и в зависимости от зума карты
     */


    public int getCurrentIconResId(String placemarkId) {
        float currentZoom = map.getCameraPosition().getZoom();
        return getIconResIdForZoom(placemarkId, currentZoom);
    }

    /**
     * Returns 0 when the stop should have no icon; callers then skip or remove the placemark.
     * Selection is checked before zoom, so a selected stop gets its checked icon at any zoom.
     * Examples: an unselected favourite at 15.3 gets fav_icon_13_15, and at 14.5 gets 0. An
     * unselected, non-favourite route stop at 14.2 gets the route dot.
     */
    public int getIconResIdForZoom(String hotspotId, float currentZoom) {
        int iconResId = 0;
        boolean isHotspotSelected = isSelected(hotspotId);
        if (favouriteStopIds.contains(hotspotId)) {
            if (isHotspotSelected) {
                iconResId = R.drawable.bus_stop_fav_icon_checked_16_18;
            } else if (Zoom.BIG.isAtLeast(currentZoom)) {
                iconResId = R.drawable.bus_stop_fav_icon_16_18;
            } else if (Zoom.MEDIUM.isAtLeast(currentZoom)) {
                iconResId = R.drawable.bus_stop_fav_icon_13_15;
            }
        } else {
            if (isHotspotSelected) {
                iconResId = R.drawable.bus_stop_icon_16_18_checked;
            } else if (isRouteHotspot(hotspotId)) {
                if (Zoom.BIG.isAtLeast(currentZoom)) {
                    iconResId = R.drawable.bus_stop_route_16_18;
                } else if (Zoom.MEDIUM.isAtLeast(currentZoom)) {
                    iconResId = R.drawable.bus_stop_route_13_15;
                } else if (Zoom.SMALL.isAtLeast(currentZoom)) {
                    iconResId = R.drawable.bus_stop_route_dot;
                }
            } else if (Zoom.BIG.isAtLeast(currentZoom)) {
                iconResId = R.drawable.bus_stop_icon_16_18;
            } else if (Zoom.MEDIUM.isAtLeast(currentZoom)) {
                iconResId = R.drawable.bus_stop_icon_13_15;
            }
        }
        return iconResId;
    }

    private ImageProvider getIconProvider(int resId) {
        // An empty array triggers a reload, so lookups still work if the providers were never
        // filled.
        if (iconProviders == null || iconProviders.size() == 0) {
            loadIconProviders();
        }
        // SparseArray returns null for a resource id that was not loaded.
        return iconProviders.get(resId);
    }

    /**
     * Заполняем список избранных остановок
     */
    private void setFavouriteStops(final List<Stop> stops) {
        // The list is cleared and refilled in place. Being a CopyOnWriteArrayList, it can still be
        // read by icon computations running on the computation thread while this happens.
        favouriteStopIds.clear();
        for (Stop stop : stops) {
            favouriteStopIds.add(stop.getStopId());
        }
    }

    @Override
    public PlacemarkMapObject addPlacemark(final Point point, final ImageProvider markId, final String placemarkId) {
        final PlacemarkMapObject mapObject = super.addPlacemark(point, markId, placemarkId);
        if (mapObject != null) {
            // A fixed z-index of 110 for every stop placemark, applied only when the base class
            // actually created one.
            mapObject.setZIndex(110);
        }
        return mapObject;
    }

    /**
     * Обновление маркеров для остановок в зависимости от зума
     */

    @Override
    public void updateMarkers() {
        final float zoom = map.getCameraPosition().getZoom();
        // Markers are refreshed at zoom 15 and above, or from 14 when route hotspots are set. For
        // example, at 14.5 with no route ids nothing happens.
        if (Zoom.MEDIUM.isAtLeast(zoom) || (!HotspotOverlay.this.getRouteHotspotIds().isEmpty() && Zoom.SMALL.isAtLeast(zoom))) {
            loadHotspotIcons(getHotspotsInVisibleRegion());
            super.updateMarkers();
        }
    }

    /**
     * Подгрузка остановок видимой области
     */
    @Override
    @Nullable
    public Subscription loadHotspots() {
        final Point point = map.getCameraPosition().getTarget();
        final VisibleRegion visibleRegion = map.getVisibleRegion();

        // requestHotspots emits hotspots one by one; toList gathers them into one list for
        // onHotspotsLoaded. The request runs on the io scheduler and results arrive on the main
        // thread. The returned Subscription lets the caller cancel the request.
        return transportKit.requestHotspots(point, visibleRegion)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onHotspotsLoaded, this::onLoadError);
    }

    @Override
    public void refresh() {
        updateIcons();
    }

    @Override
    public List<Integer> getZoomLevels() {
        return zoomLevels;
    }

    public void loadHotspotIcons(List<Hotspot> response) {
        // The zoom is read once on the calling thread, so every hotspot in this batch is judged at
        // the same zoom.
        final float zoom = map.getCameraPosition().getZoom();
        // Caching comes before icon creation, so taps and getSelectedHotspot can find these
        // hotspots by id.
        cacheHotspots(response);
        // Hotspots whose icon id is 0 give a null holder, which is filtered out. Placemarks are
        // added on the main thread and errors are only logged.
        Observable.from(response)
                .observeOn(Schedulers.computation())
                .map(hotspot -> makeAddedPlacemark(zoom, hotspot))
                .filter(addedIconPlacemark -> addedIconPlacemark != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showAddedPlacemark, error -> Crashlytics.logException(error));
    }

    AddedIconPlacemark makeAddedPlacemark(final float zoom, final Hotspot hotspot) {
        return createAddedPlacemark(hotspot, zoom);
    }

    void showAddedPlacemark(final AddedIconPlacemark addedIconPlacemark) {
        addPlacemark(addedIconPlacemark.getHotspot().point, addedIconPlacemark.getIcon(), addedIconPlacemark.getHotspot().id);
    }

    /**
     * Обновление иконки для хотспота исходя из его Id и зума карты
     */

    @Override
    public void updatePlacemark(final PlacemarkMapObject placemark, final String placemarkId) {
        // Placemarks that are null or no longer valid on the map are left alone.
        if ((placemark == null) || !placemark.isValid()) {
            return;
        }
        final float zoom = map.getCameraPosition().getZoom();
        // Below 15, only selected or route stops are kept, down to zoom 14; below 14 every
        // placemark is removed. For example, a selected plain stop at 14.5 keeps its checked icon.
        if (Zoom.MEDIUM.isAtLeast(zoom) ||
                (Zoom.SMALL.isAtLeast(zoom) && (isSelected(placemarkId) || isRouteHotspot(placemarkId)))) {
            final int resId = getCurrentIconResId(placemarkId);
            if (resId != 0) {
                placemark.setIcon(getIconProvider(resId));
            } else {
                removePlacemark(placemarkId);
            }
        } else {
            removePlacemark(placemarkId);
        }
    }

    /**
     * Returns null when nothing is selected or the selected id has not been cached.
     */
    public Hotspot getSelectedHotspot() {
        Hotspot hotspot = null;
        String selectedId = getSelectedId();
        if (selectedId != null) {
            hotspot = hotspots.get(selectedId);
        }
        return hotspot;
    }

    @Override
    public void onHotspotTapped(String hotspotId) {
        // The base handling runs even for unknown ids; the event below is posted only for cached
        // hotspots.
        super.onHotspotTapped(hotspotId);
        if (hotspotId == null || hotspots == null) {
            return;
        }
        Hotspot hotspot = hotspots.get(hotspotId);
        if (hotspot == null) {
            return;
        }
        // The inherited notifyMapTap flag is one-shot. It is cleared here, so one
        // HotSpotMapTapEvent is posted until something sets the flag again.
        if (notifyMapTap) {
            notifyMapTap = false;
            final HotSpotMapTapEvent event = new HotSpotMapTapEvent(hotspot, "map");
            EventBus.getDefault().post(event);
        }
        zenKitManager.clearShown();
    }

    public void addHotspot(final Hotspot hotspot) {
        // The hotspot is cached and drawn only if it has an icon at the current zoom; otherwise it
        // is dropped without being stored.
        final int resId = getCurrentIconResId(hotspot.id);
        if (resId != 0) {
            hotspots.put(hotspot.id, hotspot);
            addPlacemark(hotspot.point, getIconProvider(resId), hotspot.id);
        }
    }


    /**
     * Подгрузка избранных остановок, заполняет список favouriteStopIds
     */
    public void loadFavouriteStops() {
        if (authService.isSignedIn()) {
            // take(1) uses only the first list the shared stop data emits, so later changes need
            // another call. The callback runs on whatever thread that observable emits on.
            Observable<List<Stop>> favouriteStops = dataSyncManager.getSharedData(StopQuery.create()).getItems().take(1);
            favouriteStops.subscribe(
                    this::onFavouriteStopsLoaded,
                    throwable -> Crashlytics.logException(throwable)
            );
        } else {
            // When signed out the favourites are cleared, but icons are not refreshed here.
            setFavouriteStops(Collections.EMPTY_LIST);
        }
    }

    /**
     * Receives a raw List from the data-sync observable and then redraws every icon with the new
     * favourites.
     */
    void onFavouriteStopsLoaded(final List stops) {
        setFavouriteStops(stops);
        updateIcons();
    }

    /**
     * Метод делает обновление всех иконок в зависимости от зума
     */

    public void updateIcons() {
        final float zoom = map.getCameraPosition().getZoom();
        // From zoom 15 up, every existing placemark gets a recomputed icon; entries that come back
        // with no icon are filtered out and keep their current one.
        if (Zoom.MEDIUM.isAtLeast(zoom)) {
            Observable.from(getPlacemarkEntries())
                    .observeOn(Schedulers.computation())
                    .map(entry -> buildUpdatedPlacemark(zoom, entry))
                    .filter(updateIconPlacemark -> updateIconPlacemark != null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::applyIconUpdate, error -> Crashlytics.logException(error));
        } else if (Zoom.SMALL.isAtLeast(zoom) &&
                !this.getRouteHotspotIds().isEmpty()) {
            Observable.from(getPlacemarkEntries())
                    .filter(entry -> checkPlacemarkVisible(entry))
                    .observeOn(Schedulers.computation())
                    .map(entry -> makeUpdatedPlacemark(zoom, entry))
                    .filter(updateIconPlacemark -> updateIconPlacemark != null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::applyIconUpdate, error -> Crashlytics.logException(error));
        } else if (Zoom.MEDIUM.isBelow(zoom)) {
            // Ids are first collected into a list and then removed in a single call.
            final List<String> toRemove = Stream.of(getPlacemarkIds())
                    .filter(this::isNotFavourite)
                    .collect(Collectors.toList());
            removePlacemarks(toRemove);
        } else {
            removeAllPlacemarks();
        }
    }

    UpdateIconPlacemark buildUpdatedPlacemark(final float zoom, final Map.Entry<String, PlacemarkMapObject> entry) {
        return createUpdateIcon(entry.getKey(), entry.getValue(), zoom);
    }

    /**
     * Returns a boxed Boolean for the stream filter. It has a side effect: a placemark that is not
     * a route stop is removed from the map while being checked.
     */
    Boolean checkPlacemarkVisible(final Map.Entry<String, PlacemarkMapObject> entry) {
        final boolean isRouteHotspot = isRouteHotspot(entry.getKey());
        if (!isRouteHotspot) {
            removePlacemark(entry.getKey());
        }
        return isRouteHotspot;
    }

    UpdateIconPlacemark makeUpdatedPlacemark(final float zoom, final Map.Entry<String, PlacemarkMapObject> entry) {
        return createUpdateIcon(entry.getKey(), entry.getValue(), zoom);
    }

    boolean isNotFavourite(final String placemark) {
        return !isSelected(placemark);
    }

    /**
     * The zoom is read again on the main thread, since the camera may have moved after the icon
     * was computed. If it is now below 14, or the placemark is invalid, the placemark is removed
     * instead.
     */
    public void applyIconUpdate(UpdateIconPlacemark updateIconPlacemark) {
        final PlacemarkMapObject mapObject = updateIconPlacemark.getPlacemark();
        final float zoom = map.getCameraPosition().getZoom();
        if (Zoom.SMALL.isAtLeast(zoom) && mapObject != null && mapObject.isValid()) {
            final ImageProvider imageProvider = updateIconPlacemark.getIcon();
            mapObject.setIcon(imageProvider);
        } else {
            removePlacemark(updateIconPlacemark.getPlacemarkId());
        }
    }

    /**
     * Сохранение хотспотов
     */
    public void cacheHotspots(List<Hotspot> newHotspots) {
        // Null hotspots and null ids are skipped. An id already cached keeps its first stored
        // Hotspot, and a newer copy is ignored.
        for (Hotspot hotspot : newHotspots) {
            if (hotspot == null) {
                continue;
            }
            if ((hotspot.id == null)) {
                continue;
            }
            if (!hotspots.containsKey(hotspot.id)) {
                hotspots.put(hotspot.id, hotspot);
            }
        }
        // The cache is cut back only after it exceeds 500 entries. For example, 501 cached
        // hotspots with 40 on screen leaves 40 entries, and the placemarks of the other 461 are
        // removed.
        if (hotspots.size() > 500) {
            trimHotspots();
        }
    }

    /**
     * Метод возвращает список хотспотов в виде списка в видимой области
     */
    public List<Hotspot> getHotspotsInVisibleRegion() {
        final List<Hotspot> hotspotList = new ArrayList<>();
        // Membership is tested against the bounding box of the visible region, so points inside
        // the box but outside a rotated view still count as visible.
        final BoundingBox boundingBox = Tools.getBounds(map.getVisibleRegion());
        if (hotspots != null) {
            for (Hotspot hotspot : hotspots.values()) {
                if (GeoUtil.isPointInBox(hotspot.point, boundingBox)) {
                    hotspotList.add(hotspot);
                }
            }
        }
        return hotspotList;
    }

    /**
     * Удаление хотспотов вне видимой области, когда их количество достигло определенного количества
     */
    public void trimHotspots() {
        BoundingBox boundingBox = Tools.getBounds(map.getVisibleRegion());
        // A fresh map is built and then swapped in, rather than removing entries in place. Code
        // still holding the old map keeps a consistent view.
        final ConcurrentHashMap<String, Hotspot> newHotspots = new ConcurrentHashMap<>();
        for (final Hotspot hotspot : hotspots.values()) {
            if (GeoUtil.isPointInBox(hotspot.point, boundingBox)) {
                newHotspots.put(hotspot.id, hotspot);
            } else {
                removePlacemark(hotspot.id);
            }
        }
        this.hotspots = newHotspots;
    }

    /**
     * Called on the main thread by loadHotspots.
     */
    private void onHotspotsLoaded(List<Hotspot> result) {
        loadHotspotIcons(result);
    }

    /**
     * Load failures are swallowed, so the map keeps whatever hotspots are already shown.
     */
    private void onLoadError(Throwable throwable) {
        // Ошибки загрузки игнорируются
    }

    private boolean isRouteHotspot(final String id) {
        return routeHotspotIds.contains(id);
    }

    /**
     * Route ids are replaced wholesale. The route hotspots are then cached, so they can be drawn
     * even if never loaded for the region, and markers and icons are refreshed in that order.
     */
    public void setRouteHotspots(List<Hotspot> hotspotsForVehicleRoute) {
        this.routeHotspotIds.clear();
        for (final Hotspot hotspot : hotspotsForVehicleRoute) {
            routeHotspotIds.add(hotspot.id);
        }
        cacheHotspots(hotspotsForVehicleRoute);
        this.updateMarkers();
        updateIcons();
    }

    /**
     * Returns the live list itself; callers see later changes and could modify it.
     */
    public List<String> getRouteHotspotIds() {
        return routeHotspotIds;
    }

    /**
     * With routes cleared, updateIcons at zoom 14 to 15 falls into the removal branch and drops
     * the route dots.
     */
    public void clearRouteHotspots() {
        this.routeHotspotIds.clear();
        updateIcons();
    }

    @Nullable
    private AddedIconPlacemark createAddedPlacemark(final Hotspot hotspot, final float zoom) {
        final int resId = getIconResIdForZoom(hotspot.id, zoom);
        return (resId != 0) ? new AddedIconPlacemark(hotspot, getIconProvider(resId)) : null;
    }

    /**
     * Also called on the computation thread. It pairs a placemark with its new icon, or returns
     * null so the update is skipped.
     */
    UpdateIconPlacemark createUpdateIcon(final String placemarkId, final PlacemarkMapObject mapObject, final float zoom) {
        final int resId = getIconResIdForZoom(placemarkId, zoom);
        return (resId != 0) ? new UpdateIconPlacemark(placemarkId, mapObject, getIconProvider(resId)) : null;
    }


    /**
     * Immutable hand-off from the computation thread to applyIconUpdate on the main thread: the
     * placemark, its id for removal, and the icon to set.
     */
    static class UpdateIconPlacemark {
        private final String placemarkId;
        private final PlacemarkMapObject placemark;
        private final ImageProvider icon;

        public UpdateIconPlacemark(String placemarkId,
                                   PlacemarkMapObject placemark,
                                   ImageProvider icon) {
            this.placemarkId = placemarkId;
            this.placemark = placemark;
            this.icon = icon;
        }

        public String getPlacemarkId() {
            return placemarkId;
        }

        public PlacemarkMapObject getPlacemark() {
            return placemark;
        }

        public ImageProvider getIcon() {
            return icon;
        }
    }

    /**
     * Immutable hand-off from the computation thread to showAddedPlacemark: a hotspot and the icon
     * chosen for it at the batch's zoom.
     */
    static class AddedIconPlacemark {
        private final Hotspot hotspot;
        private final ImageProvider icon;

        public AddedIconPlacemark(Hotspot hotspot, ImageProvider icon) {
            this.hotspot = hotspot;
            this.icon = icon;
        }

        public Hotspot getHotspot() {
            return hotspot;
        }

        public ImageProvider getIcon() {
            return icon;
        }
    }
}
