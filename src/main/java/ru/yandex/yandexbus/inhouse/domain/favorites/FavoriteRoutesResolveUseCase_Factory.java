/*
 * Creates a FavoriteRoutesResolveUseCase for the injector from three providers, for settings, data
 * sync and route resolving. It holds no instance of its own: each get builds a new use case, so
 * its constructor reads the data sync store again. The static create method is the same as calling
 * the constructor.
 */
package ru.yandex.yandexbus.inhouse.domain.favorites;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.datasync.favourite.route.RxRouteResolver;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class FavoriteRoutesResolveUseCase_Factory implements Factory<FavoriteRoutesResolveUseCase> {
    private final Provider<SettingsService> settingsServiceProvider;
    private final Provider<DataSyncManager> dataSyncManagerProvider;
    private final Provider<RxRouteResolver> rxRouteResolverProvider;

    public FavoriteRoutesResolveUseCase_Factory(Provider<SettingsService> settingsServiceProvider, Provider<DataSyncManager> dataSyncManagerProvider, Provider<RxRouteResolver> rxRouteResolverProvider) {
        // These asserts are checked only when assertions are enabled.
        assert settingsServiceProvider != null;
        this.settingsServiceProvider = settingsServiceProvider;
        assert dataSyncManagerProvider != null;
        this.dataSyncManagerProvider = dataSyncManagerProvider;
        assert rxRouteResolverProvider != null;
        this.rxRouteResolverProvider = rxRouteResolverProvider;
    }

    @Override
    public FavoriteRoutesResolveUseCase get() {
        // The providers are called in argument order, settings, then data sync, then resolver.
        // Each call yields a separate use case with its own shared-data lookup.
        return new FavoriteRoutesResolveUseCase(settingsServiceProvider.get(), dataSyncManagerProvider.get(), rxRouteResolverProvider.get());
    }

    public static Factory<FavoriteRoutesResolveUseCase> create(Provider<SettingsService> settingsServiceProvider, Provider<DataSyncManager> dataSyncManagerProvider, Provider<RxRouteResolver> rxRouteResolverProvider) {
        return new FavoriteRoutesResolveUseCase_Factory(settingsServiceProvider, dataSyncManagerProvider, rxRouteResolverProvider);
    }
}
