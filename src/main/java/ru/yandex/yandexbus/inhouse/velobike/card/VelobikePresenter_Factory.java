/*
 * Builds VelobikePresenter instances for dagger from nine providers, one per constructor argument.
 * get resolves every provider anew and constructs a fresh presenter, so the constructor's camera
 * move and user-location call run on each get. newInstance takes values that are already resolved.
 * Both paths must pass arguments in constructor order: geo model, camera controller, map proxy,
 * service, location service, navigator, facade, status bar controller, card state listener.
 */
package ru.yandex.yandexbus.inhouse.velobike.card;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarController;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.velobike.backend.VelobikeService;

public final class VelobikePresenter_Factory implements Factory<VelobikePresenter> {
    /**
     * The providers are only stored here. None is read before get.
     */
    private Provider<GeoModel> geoModelProvider;
    private Provider<CameraController> cameraProvider;
    private Provider<MapProxy> mapProxyProvider;
    private Provider<VelobikeService> serviceProvider;
    private Provider<LocationService> locationProvider;
    private Provider<VelobikeContract.Navigator> navigatorProvider;
    private Provider<VelobikeFacade> facadeProvider;
    private Provider<StatusBarController> statusBarProvider;
    private Provider<CardStateListener> listenerProvider;

    /**
     * The parameter order mirrors the presenter constructor, and each provider is kept in the
     * field of the same role.
     */
    public VelobikePresenter_Factory(
            Provider<GeoModel> geoModelProvider,
            Provider<CameraController> cameraProvider,
            Provider<MapProxy> mapProxyProvider,
            Provider<VelobikeService> serviceProvider,
            Provider<LocationService> locationProvider,
            Provider<VelobikeContract.Navigator> navigatorProvider,
            Provider<VelobikeFacade> facadeProvider,
            Provider<StatusBarController> statusBarProvider,
            Provider<CardStateListener> listenerProvider) {
        this.geoModelProvider = geoModelProvider;
        this.cameraProvider = cameraProvider;
        this.mapProxyProvider = mapProxyProvider;
        this.serviceProvider = serviceProvider;
        this.locationProvider = locationProvider;
        this.navigatorProvider = navigatorProvider;
        this.facadeProvider = facadeProvider;
        this.statusBarProvider = statusBarProvider;
        this.listenerProvider = listenerProvider;
    }

    /**
     * Builds a presenter straight from resolved values, with no providers and no caching. Each
     * call creates a new instance.
     */
    public static VelobikePresenter newInstance(
            GeoModel geoModel,
            CameraController cameraController,
            MapProxy mapProxy,
            VelobikeService velobikeService,
            LocationService locationService,
            VelobikeContract.Navigator navigator,
            VelobikeFacade facade,
            StatusBarController statusBarController,
            CardStateListener cardStateListener) {
        return new VelobikePresenter(
            geoModel,
            cameraController,
            mapProxy,
            velobikeService,
            locationService,
            navigator,
            facade,
            statusBarController,
            cardStateListener
        );
    }

    @Override
    public final VelobikePresenter get() {
        // The providers are queried in constructor-parameter order, once per call. Nothing is
        // cached, so two calls give two presenters, and each one moves the camera while being
        // built.
        return new VelobikePresenter(
            geoModelProvider.get(),
            cameraProvider.get(),
            mapProxyProvider.get(),
            serviceProvider.get(),
            locationProvider.get(),
            navigatorProvider.get(),
            facadeProvider.get(),
            statusBarProvider.get(),
            listenerProvider.get()
        );
    }
}
