package ru.yandex.yandexbus.inhouse.overlay.vehicle;

import android.app.Activity;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mapkit.map.PolylineMapObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.ThreadResponse;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.overlay.BaseOverlay;
import ru.yandex.yandexbus.inhouse.transport.TransportModel;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.OneShotDelayTimer;

/**
 * Draws route polylines on the map and tracks the camera's zoom and azimuth. The map must be set
 * (the constructor with a map) before drawRoute.
 */
public class VehicleOverlay extends BaseOverlay<Vehicle> implements CameraListener {

/**
 * Route type to big icon resource. "suburban" reuses the bus icon.
 */
private static final Map<String, Integer> iconsByType = new HashMap<String, Integer>() { {
        put("bus",             R.drawable.bus_ui_big);
        put("trolleybus",      R.drawable.trolley_ui_big);
        put("minibus",         R.drawable.minibus_ui_big);
        put("tramway",         R.drawable.tram_ui_big);
        put("suburban",        R.drawable.bus_ui_big);
    }
};

    private static final Animation smoothAnimation = new Animation(Animation.Type.SMOOTH, 0.2f);
    private List<PolylineMapObject> polylines = new ArrayList<>();

    private List<ThreadResponse> threadResponses;

/**
 * Текущий уровень приближения
 */
private float zoom;

/**
 * Азимут
 */
private float azimuth;

/**
 * Таймер с задержкой, перезапускается при перемещении карты жестами
 */
 private OneShotDelayTimer delayTimer;

/**
 * An overlay on the given map for the older cards; it does not follow the camera.
 */
public VehicleOverlay(Activity context, CameraController cameraController, com.yandex.mapkit.map.Map map) {
    this.context = context;
    this.cameraController = cameraController;
    this.map = map;
}

/**
 * Unknown or null types fall back to the bus icon; HashMap accepts a null key, so a null type
 * reaches the fallback instead of throwing.
 */
public static int iconForType(String type) {
    if (iconsByType.containsKey(type)) {
        return iconsByType.get(type);
    } else {
        return R.drawable.bus_ui_big;
    }
}


public void onEventMainThread(ThreadResponse response) {
    // The old route is removed first so only the new one stays on the map, and threadResponses
    // then holds just this response.
    clearRoute();
    threadResponses = Collections.singletonList(response);
    drawRoute(response.points);
}



public void drawRoute(List<Point> points) {
    Polyline line = new Polyline(points);
    PolylineMapObject polyline = map.getMapObjects().addPolyline(line);
    // ARGB colour: alpha 0x80 gives roughly half transparency over the map.
    polyline.setStrokeColor(0x809910E0);
    polylines.add(polyline);
}

/**
 * The line whose route the older transport card shows; the route comes with its ThreadResponse.
 */
public void setTransportModel(TransportModel transportModel) {
}

/**
 * Removes the route and the vehicles from the map.
 */
public void clear() {
    clearRoute();
    removeAllPlacemarks();
}

/**
 * Clears the map, as the older search does when its results change.
 */
public void reset() {
    clear();
}

public void clearRoute() {
    // Null entries are skipped, and the list is emptied afterwards so the same objects are not
    // removed twice.
    for (PolylineMapObject polyline : polylines) {
        if (polyline != null) {
            map.getMapObjects().remove(polyline);
        }
    }
    polylines.clear();
}


    @Override
    public void onCameraPositionChanged(com.yandex.mapkit.map.Map map, CameraPosition cameraPosition, CameraUpdateSource cameraUpdateSource, boolean finished) {
        this.zoom = cameraPosition.getZoom();
        this.azimuth = cameraPosition.getAzimuth();

        // Only gesture moves restart the timer; moves started by the app just record zoom and
        // azimuth. Cancelling before start makes each gesture reset the delay.
        if (cameraUpdateSource == CameraUpdateSource.GESTURES && delayTimer != null) {
            delayTimer.cancel();
            delayTimer.schedule();
        }
    }
}
