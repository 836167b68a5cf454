/*
 * Builds a camera-controls presenter for the map point picker from six dependency providers. The
 * providers are fixed when the factory is created through the static create method. Each call to
 * get reads every provider once and passes the six values, in a fixed order, to the presenter's
 * constructor.
 */
package ru.yandex.yandexbus.inhouse.route.pointpicker;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsAnalyticsSender;

public final class SelectMapPointCameraControlsPresenter_Factory implements Factory<SelectMapPointCameraControlsPresenter> {
    private final Provider<MapProxy> mapProxy;

    private final Provider<LocationService> locationService;

    private final Provider<SettingsService> settingsService;

    private final Provider<ScreenChangesNotifier> screenChangesNotifier;

    private final Provider<PermissionHelper> permissionHelper;

    private final Provider<CameraControlsAnalyticsSender> cameraControlsAnalyticsSender;

    /**
     * The constructor is private, so create is the only way to build the factory; it just stores
     * the six providers for later get calls.
     */
    private SelectMapPointCameraControlsPresenter_Factory(Provider<MapProxy> mapProxy, Provider<LocationService> locationService, Provider<SettingsService> settingsService, Provider<ScreenChangesNotifier> screenChangesNotifier, Provider<PermissionHelper> permissionHelper, Provider<CameraControlsAnalyticsSender> cameraControlsAnalyticsSender) {
        this.mapProxy = mapProxy;
        this.locationService = locationService;
        this.settingsService = settingsService;
        this.screenChangesNotifier = screenChangesNotifier;
        this.permissionHelper = permissionHelper;
        this.cameraControlsAnalyticsSender = cameraControlsAnalyticsSender;
    }

    /**
     * Each call builds a new presenter instead of caching one. Whether the six dependencies are
     * shared between calls depends only on the providers passed in. The arguments must stay in the
     * same order as the presenter constructor's parameters: map proxy, location, settings,
     * screen-change notifier, permission helper, analytics sender.
     */
    @Override
    public SelectMapPointCameraControlsPresenter get() {
        return new SelectMapPointCameraControlsPresenter(mapProxy.get(), locationService.get(), settingsService.get(), screenChangesNotifier.get(), permissionHelper.get(), cameraControlsAnalyticsSender.get());
    }

    /**
     * Static entry point that wraps the six providers without reading them, so no dependency is
     * built until get is called.
     */
    public static SelectMapPointCameraControlsPresenter_Factory create(Provider<MapProxy> mapProxy, Provider<LocationService> locationService, Provider<SettingsService> settingsService, Provider<ScreenChangesNotifier> screenChangesNotifier, Provider<PermissionHelper> permissionHelper, Provider<CameraControlsAnalyticsSender> cameraControlsAnalyticsSender) {
        return new SelectMapPointCameraControlsPresenter_Factory(mapProxy, locationService, settingsService, screenChangesNotifier, permissionHelper, cameraControlsAnalyticsSender);
    }
}
