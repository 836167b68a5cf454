/*
 * Builds TaxiItemOnTopExperiment instances: create() keeps the experiments manager provider, and
 * get() asks it for a value to pass to a new experiment.
 */
package ru.yandex.yandexbus.inhouse.stop.card.experiment;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.experiments.ExperimentsManager;

public final class TaxiItemOnTopExperiment_Factory implements Factory {
    private final Provider<ExperimentsManager> experimentsManagerProvider;

    private TaxiItemOnTopExperiment_Factory(Provider<ExperimentsManager> provider) {
        this.experimentsManagerProvider = provider;
    }

    public static TaxiItemOnTopExperiment_Factory create(Provider<ExperimentsManager> provider) {
        return new TaxiItemOnTopExperiment_Factory(provider);
    }

    @Override
    public final Object get() {
        // Nothing is cached here, so every get() returns a new object.
        return new TaxiItemOnTopExperiment(this.experimentsManagerProvider.get());
    }
}
