/*
 * Builds StopMapPresenter instances from five providers: create() records them and get() draws one
 * value from each and passes them to the presenter's constructor. Fields are declared
 * alphabetically, but parameters follow a different order: map proxy, navigator, data sync
 * manager, saved place repository, settings service.
 */
package ru.yandex.yandexbus.inhouse.stop.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.repos.SavedPlaceRepository;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class StopMapPresenter_Factory implements Factory {
    private final Provider<DataSyncManager> dataSyncManagerProvider;
    private final Provider<MapProxy> mapProxyProvider;
    private final Provider<SavedPlaceRepository> savedPlaceRepositoryProvider;
    private final Provider<SettingsService> settingsServiceProvider;
    private final Provider<StopMapNavigator> stopMapNavigatorProvider;

    /**
     * Parameter order must match the constructor call in get(); the providers all have distinct
     * types, so a swapped argument would not compile.
     */
    private StopMapPresenter_Factory(Provider<MapProxy> provider, Provider<StopMapNavigator> provider2, Provider<DataSyncManager> provider3, Provider<SavedPlaceRepository> provider4, Provider<SettingsService> provider5) {
        this.mapProxyProvider = provider;
        this.stopMapNavigatorProvider = provider2;
        this.dataSyncManagerProvider = provider3;
        this.savedPlaceRepositoryProvider = provider4;
        this.settingsServiceProvider = provider5;
    }

    public static StopMapPresenter_Factory create(Provider<MapProxy> provider, Provider<StopMapNavigator> provider2, Provider<DataSyncManager> provider3, Provider<SavedPlaceRepository> provider4, Provider<SettingsService> provider5) {
        return new StopMapPresenter_Factory(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public final Object get() {
        // Providers are queried in constructor order, once each per call, so every get() yields a
        // fresh presenter.
        return new StopMapPresenter(this.mapProxyProvider.get(), this.stopMapNavigatorProvider.get(), this.dataSyncManagerProvider.get(), this.savedPlaceRepositoryProvider.get(), this.settingsServiceProvider.get());
    }
}
