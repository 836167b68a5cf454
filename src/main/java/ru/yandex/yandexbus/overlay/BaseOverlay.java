/*
 * Keeps the placemarks one map layer draws, keyed by string id, and tracks which single one is
 * checked. Panning far enough reruns the subclass's loading task through update, and crossing a
 * subclass zoom border calls onZoomLevelChanged. Tapping a registered placemark checks it and
 * tapping the map elsewhere unchecks it; each change calls redraw after the checked id is set, so
 * redraw can ask isChecked which look to use.
 */
package ru.yandex.yandexbus.overlay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mapkit.map.InputListener;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.VisibleRegion;
import com.yandex.runtime.image.ImageProvider;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseOverlay<T> {
    /**
     * Degrees the top-left corner must move in latitude or longitude before a finished camera move
     * reloads the overlay.
     */
    static final double SPAN_DIFFER_BORDER = 0.001;

    protected Activity context;
    protected Map map;

    private String checkedPlacemarkId;

    private VisibleRegion lastSpan;

    /**
     * ConcurrentHashMap rejects null keys, which is why the methods check placemarkId for null
     * first.
     */
    private java.util.Map<String, PlacemarkMapObject> mapObjects;

    /**
     * -1 means no zoom seen yet; the first finished camera move only records the zoom.
     */
    private float zoomCurrent = -1;

    public BaseOverlay(Activity context, Map map) {
        this.map = map;
        this.context = context;
        map.addCameraListener(cameraListener);
        map.addInputListener(inputListener);
        mapObjects = new ConcurrentHashMap<>();
    }

    public PlacemarkMapObject addPlacemark(Point point, int iconResId, String placemarkId) {
        return addPlacemark(point, BitmapFactory.decodeResource(context.getResources(), iconResId), placemarkId);
    }

    /**
     * Adds only for a non-null id not yet present; otherwise returns null and keeps the existing
     * placemark, so a duplicate id never replaces one. A null icon keeps the default look, and the
     * tap listener set here routes taps to checkPlacemark.
     */
    public PlacemarkMapObject addPlacemark(Point point, Bitmap placemarkIcon, String placemarkId) {
        PlacemarkMapObject placemarkMapObject = null;
        if (placemarkId != null && !mapObjects.containsKey(placemarkId)) {
            placemarkMapObject = map.getMapObjects().addPlacemark(point);
            if (placemarkIcon != null) {
                placemarkMapObject.setIcon(ImageProvider.fromBitmap(placemarkIcon));
            }
            placemarkMapObject.setTapListener(mapObjectTapListener);
            mapObjects.put(placemarkId, placemarkMapObject);
        }
        return placemarkMapObject;
    }

    public PlacemarkMapObject getPlacemark(String placemarkId) {
        return placemarkId == null ? null : mapObjects.get(placemarkId);
    }

    /**
     * Removes the entry and the map object and returns it, or null for a null or unknown id; the
     * checked id is left as it is.
     */
    public PlacemarkMapObject removePlacemark(String placemarkId) {
        PlacemarkMapObject result = null;
        if (placemarkId != null) {
            result = mapObjects.remove(placemarkId);
        }
        if (result != null) {
            map.getMapObjects().remove(result);
        }
        return result;
    }

    /**
     * Unchecks first so redraw runs while the checked placemark still exists, then removes by
     * iterating a copy of the ids.
     */
    public void clear() {
        uncheckPlacemark();
        for (String placemarkId : getPlacemarkIds()) {
            removePlacemark(placemarkId);
        }
    }

    /**
     * Both return copies, so callers can add or remove placemarks while iterating.
     */
    public Set<java.util.Map.Entry<String, PlacemarkMapObject>> getPlacemarks() {
        return new HashSet<>(mapObjects.entrySet());
    }

    public Collection<String> getPlacemarkIds() {
        return new HashSet<>(mapObjects.keySet());
    }

    /**
     * Reverse lookup by identity over every entry; returns null for objects this overlay did not
     * add.
     */
    public String getPlacemarkId(MapObject content) {
        String result = null;
        for (String placemarkId : mapObjects.keySet()) {
            if (placemarkId != null && mapObjects.get(placemarkId) == content) {
                result = placemarkId;
                break;
            }
        }
        return result;
    }

    /**
     * The previous placemark is unchecked first so it is redrawn plain, then the new id is set
     * before redraw so isChecked reports it; an unknown or null id still unchecks the previous
     * one.
     */
    public void checkPlacemark(String placemarkId) {
        if (checkedPlacemarkId != null && mapObjects.containsKey(checkedPlacemarkId)) {
            uncheckPlacemark();
        }
        if (placemarkId != null && mapObjects.containsKey(placemarkId)) {
            checkedPlacemarkId = placemarkId;
            redraw(mapObjects.get(checkedPlacemarkId), checkedPlacemarkId);
        }
    }

    /**
     * The id is cleared before redraw so the placemark is drawn unchecked; the last assignment
     * also drops an id whose placemark was already removed, without redrawing.
     */
    public void uncheckPlacemark() {
        if (checkedPlacemarkId != null && mapObjects.containsKey(checkedPlacemarkId)) {
            String uncheckedPlacemarkId = checkedPlacemarkId;
            checkedPlacemarkId = null;
            redraw(mapObjects.get(uncheckedPlacemarkId), uncheckedPlacemarkId);
        }
        checkedPlacemarkId = null;
    }

    public boolean isChecked(String placemarkId) {
        return checkedPlacemarkId != null && checkedPlacemarkId.equals(placemarkId);
    }

    public String getCheckedPlacemarkId() {
        return checkedPlacemarkId;
    }

    public PlacemarkMapObject getCheckedPlacemark() {
        return checkedPlacemarkId != null ? mapObjects.get(checkedPlacemarkId) : null;
    }

    /**
     * getLoadTask must return a new task on each call, because an AsyncTask instance can run only
     * once.
     */
    public void update() {
        getLoadTask().execute();
    }

    public abstract void redraw(PlacemarkMapObject placemarkMapObject, String placemarkId);

    public abstract T getCheckedObject();

    public abstract AsyncTask<Void, Void, Object> getLoadTask();

    public abstract List<Integer> getZoomLevelBorders();

    public abstract void onZoomLevelChanged();

    private CameraListener cameraListener = new CameraListener() {
        @Override
        public void onCameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateSource cameraUpdateSource, boolean b) {
            // Acts only when the boolean argument is true, which MapKit passes once the camera has
            // stopped.
            if (b) {
                // Only the top-left corner is compared, and lastSpan changes only on reload, so
                // small pans add up until one exceeds the border.
                if (lastSpan == null ||
                        Math.abs(map.getVisibleRegion().getTopLeft().getLatitude() - lastSpan.getTopLeft().getLatitude()) > SPAN_DIFFER_BORDER ||
                        Math.abs(map.getVisibleRegion().getTopLeft().getLongitude() - lastSpan.getTopLeft().getLongitude()) > SPAN_DIFFER_BORDER){
                    lastSpan = map.getVisibleRegion();
                    update();
                }
                float currentZoom = cameraPosition.getZoom();
                if(zoomCurrent != currentZoom){
                    if(zoomCurrent < 0){
                        zoomCurrent = currentZoom;
                    } else {
                        for (int zoomLevelBorder : getZoomLevelBorders()){
                            // A border lies between the recorded and new zoom when the differences
                            // have opposite signs or one is zero: border 11, old 10.5, new 11.2
                            // gives (11 - 11.2) * (11 - 10.5) = -0.1. Small steps that together
                            // pass a border still fire, since zoomCurrent changes only on a
                            // crossing.
                            if ((zoomLevelBorder - currentZoom) * (zoomLevelBorder - zoomCurrent) <= 0){
                                zoomCurrent = currentZoom;
                                onZoomLevelChanged();
                            }
                        }
                    }
                }
            }
        }
    };

    private InputListener inputListener = new InputListener() {
        @Override
        public void onMapTap(Map map, Point point) {
            // A tap on the map outside any placemark clears the check.
            uncheckPlacemark();
        }

        @Override
        public void onMapLongTap(Map map, Point point) {
        }
    };

    private MapObjectTapListener mapObjectTapListener = new MapObjectTapListener() {
        @Override
        public boolean onMapObjectTap(MapObject mapObject, Point point) {
            boolean result = false;
            // Returns true, marking the tap handled, only for placemarks this overlay added.
            String clickedPlacemarkId = getPlacemarkId(mapObject);
            if (clickedPlacemarkId != null) {
                checkPlacemark(clickedPlacemarkId);
                result = true;
            }
            return result;
        }
    };

}
