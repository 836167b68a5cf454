/*
 * Supplies CallTaxiActionExperiment instances: create() keeps providers for the experiments
 * manager, a TimeProvider and a ServerTimeProvider, and get() takes one value from each to build a
 * new experiment.
 */
package ru.yandex.yandexbus.inhouse.taxi.call;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.experiments.ExperimentsManager;
import ru.yandex.yandexbus.inhouse.utils.ServerTimeProvider;
import ru.yandex.yandexbus.inhouse.utils.TimeProvider;

public final class CallTaxiActionExperiment_Factory implements Factory {
    private final Provider<ExperimentsManager> experimentsManagerProvider;
    private final Provider<ServerTimeProvider> serverTimeProviderProvider;
    private final Provider<TimeProvider> timeProviderProvider;

    /**
     * The two time sources have separate types and fields; keep the order experiments manager,
     * time provider, server time provider in create(), here and in get().
     */
    private CallTaxiActionExperiment_Factory(Provider<ExperimentsManager> provider, Provider<TimeProvider> provider2, Provider<ServerTimeProvider> provider3) {
        this.experimentsManagerProvider = provider;
        this.timeProviderProvider = provider2;
        this.serverTimeProviderProvider = provider3;
    }

    public static CallTaxiActionExperiment_Factory create(Provider<ExperimentsManager> provider, Provider<TimeProvider> provider2, Provider<ServerTimeProvider> provider3) {
        return new CallTaxiActionExperiment_Factory(provider, provider2, provider3);
    }

    @Override
    public final Object get() {
        // Every call yields a new experiment built from the three current provider values.
        return new CallTaxiActionExperiment(this.experimentsManagerProvider.get(), this.timeProviderProvider.get(), this.serverTimeProviderProvider.get());
    }
}
