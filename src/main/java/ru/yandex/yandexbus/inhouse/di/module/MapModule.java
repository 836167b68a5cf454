/*
 * Holds a MapView and a View used to build a MapController, caches that controller, and offers
 * static helpers. The helpers read the visible region, the camera controller and the wrapper
 * itself through the controller's MapWrapper.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.view.View;

import com.yandex.mapkit.map.VisibleRegion;
import com.yandex.mapkit.mapview.MapView;

import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.MapWrapper;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

public class MapModule {

    final MapView mapView;
    final View view;

    /**
     * Stays null until MapModule_ProvideMapControllerFactory first builds a controller; later
     * calls return this stored value.
     */
    MapController controller;

    public MapModule(MapView mapView, View view) {
        this.mapView = mapView;
        this.view = view;
    }

    static VisibleRegion visibleRegionOf(MapController mapController) {
        return mapController.getMapWrapper().getMap().getVisibleRegion();
    }

    static CameraController cameraControllerOf(MapController mapController) {
        return mapController.getMapWrapper().getCameraController();
    }

    static MapWrapper mapWrapperOf(MapController mapController) {
        return mapController.getMapWrapper();
    }
}
