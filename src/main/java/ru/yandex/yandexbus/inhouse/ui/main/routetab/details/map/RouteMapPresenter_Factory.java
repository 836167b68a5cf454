/*
 * Builds RouteMapPresenter instances for dependency injection by holding one Provider per
 * constructor argument and asking each for a value only when get() runs. The static create()
 * method is the only way to obtain a factory, because the constructor is private. Each get() call
 * constructs a new presenter. Whether its seven dependencies are fresh or shared is decided by the
 * providers passed in, not by this class.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.FavoriteStopsRepository;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.JamsUpdater;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.MapProxyWrapper;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsArgumentsHolder;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsNavigator;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.RouteElementFactory;

public final class RouteMapPresenter_Factory
        implements Factory<RouteMapPresenter> {
    /**
     * Each field holds a source for one presenter constructor argument. They are stored but never
     * resolved here, so nothing is built until get() is invoked.
     */
    private final Provider<RouteDetailsArgumentsHolder> argumentsHolderProvider;
    private final Provider<FavoriteStopsRepository> favoriteStopsRepositoryProvider;
    private final Provider<RouteElementFactory> routeElementFactoryProvider;
    private final Provider<MapProxyWrapper> mapProxyWrapperProvider;
    private final Provider<JamsUpdater> jamsUpdaterProvider;
    private final Provider<RegionSettings> regionSettingsProvider;
    private final Provider<RouteDetailsNavigator> navigatorProvider;

    private RouteMapPresenter_Factory(Provider<RouteDetailsArgumentsHolder> argumentsHolderProvider,
                                      Provider<FavoriteStopsRepository> favoriteStopsRepositoryProvider,
                                      Provider<RouteElementFactory> routeElementFactoryProvider,
                                      Provider<MapProxyWrapper> mapProxyWrapperProvider,
                                      Provider<JamsUpdater> jamsUpdaterProvider,
                                      Provider<RegionSettings> regionSettingsProvider,
                                      Provider<RouteDetailsNavigator> navigatorProvider) {
        this.argumentsHolderProvider = argumentsHolderProvider;
        this.favoriteStopsRepositoryProvider = favoriteStopsRepositoryProvider;
        this.routeElementFactoryProvider = routeElementFactoryProvider;
        this.mapProxyWrapperProvider = mapProxyWrapperProvider;
        this.jamsUpdaterProvider = jamsUpdaterProvider;
        this.regionSettingsProvider = regionSettingsProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public RouteMapPresenter get() {
        // Arguments are pulled in the exact order of the RouteMapPresenter constructor parameters.
        // Changing that constructor means updating this call, the fields, the constructor above
        // and create() together.
        return new RouteMapPresenter(argumentsHolderProvider.get(), favoriteStopsRepositoryProvider.get(), routeElementFactoryProvider.get(), mapProxyWrapperProvider.get(), jamsUpdaterProvider.get(), regionSettingsProvider.get(), navigatorProvider.get());
    }

    public static RouteMapPresenter_Factory create(Provider<RouteDetailsArgumentsHolder> argumentsHolderProvider,
                                                   Provider<FavoriteStopsRepository> favoriteStopsRepositoryProvider,
                                                   Provider<RouteElementFactory> routeElementFactoryProvider,
                                                   Provider<MapProxyWrapper> mapProxyWrapperProvider,
                                                   Provider<JamsUpdater> jamsUpdaterProvider,
                                                   Provider<RegionSettings> regionSettingsProvider,
                                                   Provider<RouteDetailsNavigator> navigatorProvider) {
        // No null checks are made on the providers, so a null one surfaces only as a
        // NullPointerException when get() later calls it.
        return new RouteMapPresenter_Factory(argumentsHolderProvider, favoriteStopsRepositoryProvider, routeElementFactoryProvider, mapProxyWrapperProvider, jamsUpdaterProvider, regionSettingsProvider, navigatorProvider);
    }
}
