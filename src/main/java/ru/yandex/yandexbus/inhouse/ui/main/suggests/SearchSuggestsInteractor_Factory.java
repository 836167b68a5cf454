/*
 * Produces SearchSuggestsInteractor objects from a RegionSettings provider and a DataSyncManager
 * provider. create() stores both, and every get() call resolves them and constructs a new
 * interactor.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;

public final class SearchSuggestsInteractor_Factory
        implements Factory<SearchSuggestsInteractor> {
    private final Provider<RegionSettings> regionSettingsProvider;
    private final Provider<DataSyncManager> dataSyncManagerProvider;

    private SearchSuggestsInteractor_Factory(Provider<RegionSettings> regionSettingsProvider,
                                             Provider<DataSyncManager> dataSyncManagerProvider) {
        this.regionSettingsProvider = regionSettingsProvider;
        this.dataSyncManagerProvider = dataSyncManagerProvider;
    }

    @Override
    public SearchSuggestsInteractor get() {
        // Region settings are resolved before the data sync manager, matching the interactor
        // constructor order. If the first provider throws, the second is never asked.
        return new SearchSuggestsInteractor(regionSettingsProvider.get(), dataSyncManagerProvider.get());
    }

    public static SearchSuggestsInteractor_Factory create(Provider<RegionSettings> regionSettingsProvider,
                                                          Provider<DataSyncManager> dataSyncManagerProvider) {
        return new SearchSuggestsInteractor_Factory(regionSettingsProvider, dataSyncManagerProvider);
    }
}
