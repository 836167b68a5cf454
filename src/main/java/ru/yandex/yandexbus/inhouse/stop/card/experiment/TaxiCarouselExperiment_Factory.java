/*
 * Builds TaxiCarouselExperiment instances: create() stores providers for the experiments manager
 * and the region settings, and each get() asks both providers for a value and passes them to a new
 * experiment.
 */
package ru.yandex.yandexbus.inhouse.stop.card.experiment;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.experiments.ExperimentsManager;
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;

public final class TaxiCarouselExperiment_Factory implements Factory {
    private final Provider<ExperimentsManager> experimentsManagerProvider;
    private final Provider<RegionSettings> regionSettingsProvider;

    /**
     * Private, so instances come only from create(); argument order is experiments manager, then
     * region settings.
     */
    private TaxiCarouselExperiment_Factory(Provider<ExperimentsManager> provider, Provider<RegionSettings> provider2) {
        this.experimentsManagerProvider = provider;
        this.regionSettingsProvider = provider2;
    }

    public static TaxiCarouselExperiment_Factory create(Provider<ExperimentsManager> provider, Provider<RegionSettings> provider2) {
        return new TaxiCarouselExperiment_Factory(provider, provider2);
    }

    @Override
    public final Object get() {
        // Each call constructs a fresh experiment; whether its dependencies are shared depends on
        // the providers given to create().
        return new TaxiCarouselExperiment(this.experimentsManagerProvider.get(), this.regionSettingsProvider.get());
    }
}
