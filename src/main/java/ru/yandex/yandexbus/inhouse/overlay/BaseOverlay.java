package ru.yandex.yandexbus.inhouse.overlay;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * Base class for map overlays.
 * Holds the map the overlay works with, its placemarks by id and the selected one; loads the
 * visible region when a camera move finishes and refreshes the placemarks when the zoom crosses
 * one of getZoomLevels() or the azimuth changes.
 */
public abstract class BaseOverlay<T> implements CameraListener, MapObjectTapListener {
    /**
     * Map the overlay works with.
     */
    protected Map map;
    protected Activity context;
    protected CameraController cameraController;
    /**
     * One-shot flag for the subclass: the next resolved tap is also reported on the event bus.
     */
    protected boolean notifyMapTap;

    private final java.util.Map<String, PlacemarkMapObject> placemarks = new LinkedHashMap<>();
    // placemarks this overlay added to the map, and so removes from it again
    private final Set<PlacemarkMapObject> ownPlacemarks = new HashSet<>();
    private String selectedId;
    private Subscription loading = Subscriptions.unsubscribed();
    private int zoomLevel = -1;
    private float azimuth;

    protected BaseOverlay() {
    }

    public BaseOverlay(@NonNull Activity context, @NonNull CameraController cameraController, @NonNull Map map) {
        this.context = context;
        this.cameraController = cameraController;
        this.map = map;
        cameraController.addCameraListener(this);
    }

    /**
     * Zoom thresholds from the highest down; below the last one the overlay shows nothing.
     */
    public List<Integer> getZoomLevels() {
        return Collections.emptyList();
    }

    /**
     * Starts loading the items of the visible region; null when nothing is loaded.
     */
    @Nullable
    public Subscription loadHotspots() {
        return createSubscription();
    }

    @Nullable
    public Subscription createSubscription() {
        return null;
    }

    public void refresh() {
        updateMarkers();
    }

    public void onVisible() {
        refresh();
    }

    public void onAzimuthChanged(float newAzimuth) {
    }

    public void updateMarkers() {
        for (java.util.Map.Entry<String, PlacemarkMapObject> entry : getPlacemarkEntries()) {
            updatePlacemark(entry.getValue(), entry.getKey());
        }
    }

    public void updatePlacemark(PlacemarkMapObject placemark, String placemarkId) {
        onPlacemarkUpdated(placemark, placemarkId);
    }

    public void onPlacemarkUpdated(PlacemarkMapObject placemark, String placemarkId) {
    }

    /**
     * Returns null when a placemark with this id is already shown.
     */
    @Nullable
    public PlacemarkMapObject addPlacemark(Point point, ImageProvider icon, String placemarkId) {
        if (placemarks.containsKey(placemarkId)) {
            return null;
        }
        PlacemarkMapObject placemark = map.getMapObjects().addPlacemark(point, icon);
        placemark.setUserData(placemarkId);
        placemark.addTapListener(this);
        ownPlacemarks.add(placemark);
        placemarks.put(placemarkId, placemark);
        return placemark;
    }

    /**
     * Indexes a placemark that another collection shows (the masstransit layer's vehicles).
     */
    public void addPlacemark(String placemarkId, PlacemarkMapObject placemark) {
        placemarks.put(placemarkId, placemark);
    }

    @Nullable
    public PlacemarkMapObject findPlacemark(String placemarkId) {
        return placemarks.get(placemarkId);
    }

    public void removePlacemark(String placemarkId) {
        PlacemarkMapObject placemark = placemarks.remove(placemarkId);
        if (placemark != null && ownPlacemarks.remove(placemark) && placemark.isValid()) {
            map.getMapObjects().remove(placemark);
        }
    }

    public void removePlacemarks(List<String> placemarkIds) {
        for (String placemarkId : placemarkIds) {
            removePlacemark(placemarkId);
        }
    }

    public void removeAllPlacemarks() {
        removePlacemarks(getPlacemarkIds());
    }

    /**
     * A copy, so callers may remove placemarks while going through it.
     */
    public List<java.util.Map.Entry<String, PlacemarkMapObject>> getPlacemarkEntries() {
        return new ArrayList<>(placemarks.entrySet());
    }

    public List<java.util.Map.Entry<String, PlacemarkMapObject>> getPlacemarks() {
        return getPlacemarkEntries();
    }

    public List<String> getPlacemarkIds() {
        return new ArrayList<>(placemarks.keySet());
    }

    public boolean isSelected(String placemarkId) {
        return placemarkId != null && placemarkId.equals(selectedId);
    }

    @Nullable
    public String getSelectedId() {
        return selectedId;
    }

    @Nullable
    public PlacemarkMapObject getSelectedPlacemark() {
        return selectedId == null ? null : placemarks.get(selectedId);
    }

    public void clearSelection() {
        selectedId = null;
        refresh();
    }

    /**
     * Selects the tapped placemark and redraws the placemarks for it.
     */
    public void onHotspotTapped(String placemarkId) {
        selectedId = placemarkId;
        refresh();
    }

    @Override
    public boolean onMapObjectTap(@NonNull MapObject mapObject, @NonNull Point point) {
        // the placemarks this overlay adds carry their id as user data
        Object placemarkId = mapObject.getUserData();
        if (placemarkId instanceof String && placemarks.containsKey(placemarkId)) {
            onHotspotTapped((String) placemarkId);
            return true;
        }
        return false;
    }

    @Override
    public void onCameraPositionChanged(@NonNull Map map, @NonNull CameraPosition cameraPosition,
                                        @NonNull CameraUpdateSource cameraUpdateSource, boolean finished) {
        List<Integer> zoomLevels = getZoomLevels();
        int level = 0;
        while (level < zoomLevels.size() && cameraPosition.getZoom() < zoomLevels.get(level)) {
            level++;
        }
        if (level != zoomLevel) {
            boolean wasHidden = zoomLevel < 0 || zoomLevel == zoomLevels.size();
            zoomLevel = level;
            if (wasHidden && level < zoomLevels.size()) {
                onVisible();
            } else {
                refresh();
            }
        }
        if (cameraPosition.getAzimuth() != azimuth) {
            azimuth = cameraPosition.getAzimuth();
            onAzimuthChanged(azimuth);
        }
        if (finished) {
            loading.unsubscribe();
            Subscription subscription = loadHotspots();
            loading = subscription == null ? Subscriptions.unsubscribed() : subscription;
        }
    }
}
