/*
 * Creates a PoiSuggestsInteractor from a single RegionSettings provider. create() stores the
 * provider, and each get() call resolves it and builds a new interactor.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;

public final class PoiSuggestsInteractor_Factory
        implements Factory<PoiSuggestsInteractor> {
    private final Provider<RegionSettings> regionSettingsProvider;

    private PoiSuggestsInteractor_Factory(Provider<RegionSettings> regionSettingsProvider) {
        this.regionSettingsProvider = regionSettingsProvider;
    }

    @Override
    public PoiSuggestsInteractor get() {
        // RegionSettings is fetched anew on each call, so the interactor gets whatever instance
        // the provider yields at that moment.
        return new PoiSuggestsInteractor(regionSettingsProvider.get());
    }

    public static PoiSuggestsInteractor_Factory create(Provider<RegionSettings> regionSettingsProvider) {
        return new PoiSuggestsInteractor_Factory(regionSettingsProvider);
    }
}
