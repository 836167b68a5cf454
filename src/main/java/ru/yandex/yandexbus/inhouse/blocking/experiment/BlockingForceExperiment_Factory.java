/*
 * Dagger factory that builds a new BlockingForceExperiment on each get call. It passes in the
 * experiments manager fetched from its provider at that moment.
 */
package ru.yandex.yandexbus.inhouse.blocking.experiment;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.experiments.ExperimentsManager;

public final class BlockingForceExperiment_Factory implements Factory {
    private final Provider<ExperimentsManager> experimentsManagerProvider;

    private BlockingForceExperiment_Factory(Provider<ExperimentsManager> provider) {
        this.experimentsManagerProvider = provider;
    }

    @Override
    public final Object get() {
        return new BlockingForceExperiment(this.experimentsManagerProvider.get());
    }

    /**
     * The only way to obtain the factory, since the constructor is private.
     */
    public static BlockingForceExperiment_Factory create(Provider<ExperimentsManager> provider) {
        return new BlockingForceExperiment_Factory(provider);
    }
}
