/*
 * Dagger factory for RoadEventRouteService. It stores one provider per constructor argument and,
 * on each get, pulls a value from every provider and constructs a new service, so the factory
 * itself caches nothing and any sharing comes from the providers.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.route;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

public final class RoadEventRouteService_Factory implements Factory {
    private final Provider<CameraController> cameraControllerProvider;
    private final Provider<MapProxy> mapProxyProvider;
    private final Provider<SettingsService> settingsServiceProvider;
    private final Provider<RootNavigator> rootNavigatorProvider;

    private RoadEventRouteService_Factory(Provider<CameraController> cameraControllerProvider,
                                          Provider<MapProxy> mapProxyProvider,
                                          Provider<SettingsService> settingsServiceProvider,
                                          Provider<RootNavigator> rootNavigatorProvider) {
        this.cameraControllerProvider = cameraControllerProvider;
        this.mapProxyProvider = mapProxyProvider;
        this.settingsServiceProvider = settingsServiceProvider;
        this.rootNavigatorProvider = rootNavigatorProvider;
    }

    @Override
    public final Object get() {
        // Provider values are taken in constructor order: camera controller, map proxy, settings
        // service, root navigator; providers that build their value on demand therefore run in
        // that order too.
        return new RoadEventRouteService(cameraControllerProvider.get(),
                                         mapProxyProvider.get(),
                                         settingsServiceProvider.get(),
                                         rootNavigatorProvider.get()
        );
    }

    /**
     * create is the only way to obtain the factory, since the constructor is private, and it does
     * no null checks on the providers.
     */
    public static RoadEventRouteService_Factory create(Provider<CameraController> cameraControllerProvider,
                                                       Provider<MapProxy> mapProxyProvider,
                                                       Provider<SettingsService> settingsServiceProvider,
                                                       Provider<RootNavigator> rootNavigatorProvider) {
        return new RoadEventRouteService_Factory(cameraControllerProvider, mapProxyProvider, settingsServiceProvider, rootNavigatorProvider);
    }
}
