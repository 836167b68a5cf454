// Stand-in of the map SDK (MapKit): the map: it keeps its camera, objects, layers and listeners; nothing is drawn.
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.layers.GeoObjectTapListener;
import java.util.ArrayList;
import java.util.List;

public class Map {
    public static final float MIN_ZOOM = 0, MAX_ZOOM = 21;

    private final MapWindow window;
    private final MapObjectCollection mapObjects = new MapObjectCollection(null);
    private final SublayerManager sublayerManager = new SublayerManager();
    private final IconSet layerIconSet = new IconSet();
    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private final List<InputListener> inputListeners = new ArrayList<>();
    private final List<GeoObjectTapListener> tapListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new Point(0, 0), MIN_ZOOM, 0, 0);
    private MapType mapType = MapType.VECTOR_MAP;
    private boolean rotateGesturesEnabled = true;
    private String mapStyle, selectedObjectId;
    private com.yandex.mapkit.masstransit.MasstransitLayer masstransitLayer;
    private final com.yandex.mapkit.traffic.TrafficLayer trafficLayer = new com.yandex.mapkit.traffic.TrafficLayer();

    Map(MapWindow window) { this.window = window; }

    public CameraPosition getCameraPosition() { return cameraPosition; }
    public void move(CameraPosition position) { move(position, null, null); }

    /**
     * The camera jumps at once and the animation is ignored, unlike MapKit, which animates the
     * move; listeners hear a single finished change and the callback is called before this
     * returns.
     */
    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        cameraPosition = new CameraPosition(position.getTarget(), Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.getZoom())), position.getAzimuth(), position.getTilt());
        for (CameraListener listener : new ArrayList<>(cameraListeners)) listener.onCameraPositionChanged(this, cameraPosition, CameraUpdateSource.APPLICATION, true);
        if (callback != null) callback.onMoveFinished(true);
    }

    public VisibleRegion getVisibleRegion() { return visibleRegion(cameraPosition); }
    public VisibleRegion visibleRegion(CameraPosition position) { return window.visibleRegion(position); }
    public CameraPosition cameraPosition(BoundingBox box) { return window.cameraPosition(box); }
    public float getMinZoom() { return MIN_ZOOM; }
    public float getMaxZoom() { return MAX_ZOOM; }
    public MapObjectCollection getMapObjects() { return mapObjects; }

    /** A collection drawn in a layer of its own, above the layers there are. */
    public MapObjectCollection addMapObjectLayer(String layerId) { sublayerManager.addLayer(layerId); return mapObjects.addCollection(); }

    public com.yandex.mapkit.traffic.TrafficLayer getTrafficLayer() { return trafficLayer; }

    public com.yandex.mapkit.masstransit.MasstransitLayer getMasstransitLayer() {
        if (masstransitLayer == null) masstransitLayer = new com.yandex.mapkit.masstransit.MasstransitLayer(this);
        return masstransitLayer;
    }

    public SublayerManager getSublayerManager() { return sublayerManager; }
    public IconSet getLayerIconSet() { return layerIconSet; }
    public boolean isRotateGesturesEnabled() { return rotateGesturesEnabled; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGesturesEnabled = enabled; }
    public void setMapType(MapType mapType) { this.mapType = mapType; }
    /** Keeps the style; the stand-in draws nothing, so any style applies. */
    public boolean setMapStyle(String style) { mapStyle = style; return true; }
    /**
     * The layer id is ignored here, unlike MapKit, which selects the object within that layer.
     */
    public void selectGeoObject(String objectId, String layerId) { selectedObjectId = objectId; }
    public void deselectGeoObject() { selectedObjectId = null; }
    public void addCameraListener(CameraListener listener) { cameraListeners.add(listener); }
    public void removeCameraListener(CameraListener listener) { cameraListeners.remove(listener); }
    /**
     * Input and tap listeners are only kept: this stub never calls them, so no tap reaches the
     * code, unlike MapKit, which reports the user's touches.
     */
    public void addInputListener(InputListener listener) { inputListeners.add(listener); }
    public void removeInputListener(InputListener listener) { inputListeners.remove(listener); }
    public void addTapListener(GeoObjectTapListener listener) { tapListeners.add(listener); }
    public void removeTapListener(GeoObjectTapListener listener) { tapListeners.remove(listener); }

    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }
}
