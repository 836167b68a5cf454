/*
 * Builds the point picker's main presenter from seven dependency providers. The providers include
 * the navigator contract, the camera-controls presenter, map access, location, search and back
 * notifications. create stores the providers, and each get reads all seven and calls the presenter
 * constructor with them. The camera-controls presenter comes from its own provider, which can be
 * the factory for that presenter.
 */
package ru.yandex.yandexbus.inhouse.route.pointpicker;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;

public final class SelectMapPointPresenter_Factory implements Factory<SelectMapPointPresenter> {
    private final Provider<SelectMapPointContract.Navigator> navigator;

    private final Provider<SelectMapPointCameraControlsPresenter> cameraControlsPresenter;

    private final Provider<MapProxy> mapProxy;

    private final Provider<MapController> mapController;

    private final Provider<LocationService> locationService;

    private final Provider<SearchService> searchService;

    private final Provider<BackNotificationService> backNotificationService;

    /**
     * Private, so instances come only from create; it just keeps the seven providers.
     */
    private SelectMapPointPresenter_Factory(Provider<SelectMapPointContract.Navigator> navigator, Provider<SelectMapPointCameraControlsPresenter> cameraControlsPresenter, Provider<MapProxy> mapProxy, Provider<MapController> mapController, Provider<LocationService> locationService, Provider<SearchService> searchService, Provider<BackNotificationService> backNotificationService) {
        this.navigator = navigator;
        this.cameraControlsPresenter = cameraControlsPresenter;
        this.mapProxy = mapProxy;
        this.mapController = mapController;
        this.locationService = locationService;
        this.searchService = searchService;
        this.backNotificationService = backNotificationService;
    }

    /**
     * Static entry point; reading none of the providers here means no dependency is built until a
     * presenter is requested.
     */
    public static SelectMapPointPresenter_Factory create(Provider<SelectMapPointContract.Navigator> navigator, Provider<SelectMapPointCameraControlsPresenter> cameraControlsPresenter, Provider<MapProxy> mapProxy, Provider<MapController> mapController, Provider<LocationService> locationService, Provider<SearchService> searchService, Provider<BackNotificationService> backNotificationService) {
        return new SelectMapPointPresenter_Factory(navigator, cameraControlsPresenter, mapProxy, mapController, locationService, searchService, backNotificationService);
    }

    /**
     * Each call creates a separate presenter. The arguments are passed in the constructor's order:
     * navigator, camera-controls presenter, map proxy, map controller, location, search, back
     * notifications. Reordering providers of different types would not compile, but the order must
     * still match the constructor signature.
     */
    @Override
    public SelectMapPointPresenter get() {
        return new SelectMapPointPresenter(navigator.get(), cameraControlsPresenter.get(), mapProxy.get(), mapController.get(), locationService.get(), searchService.get(), backNotificationService.get());
    }
}
