/*
 * Dagger factory for BlockingService. Each get() fetches the blocking experiment and the forced
 * blocking experiment from their providers. It passes both to the companion of ApplicationModule,
 * which builds the service. The module and both providers are kept as fields, and nothing is
 * resolved until get() runs.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.blocking.BlockingService;
import ru.yandex.yandexbus.inhouse.blocking.experiment.BlockingExperiment;
import ru.yandex.yandexbus.inhouse.blocking.experiment.BlockingForceExperiment;

public final class ApplicationModule_BlockingServiceFactory implements Factory {
    private final ApplicationModule module;
    private final Provider<BlockingExperiment> blockingExperimentProvider;
    private final Provider<BlockingForceExperiment> blockingForceExperimentProvider;

    /**
     * The constructor is private, so create is the only way to obtain an instance.
     */
    private ApplicationModule_BlockingServiceFactory(ApplicationModule module, Provider<BlockingExperiment> blockingExperimentProvider, Provider<BlockingForceExperiment> blockingForceExperimentProvider) {
        this.module = module;
        this.blockingExperimentProvider = blockingExperimentProvider;
        this.blockingForceExperimentProvider = blockingForceExperimentProvider;
    }

    @Override
    public final Object get() {
        // Both experiment providers are called on every get(), so each service reflects the
        // instances they supply at that moment. A null result becomes a NullPointerException with
        // the message shown.
        return (BlockingService) Preconditions.checkNotNull(ApplicationModule.Companion.createBlockingService(this.blockingExperimentProvider.get(), this.blockingForceExperimentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApplicationModule_BlockingServiceFactory create(ApplicationModule module, Provider<BlockingExperiment> blockingExperimentProvider, Provider<BlockingForceExperiment> blockingForceExperimentProvider) {
        return new ApplicationModule_BlockingServiceFactory(module, blockingExperimentProvider, blockingForceExperimentProvider);
    }
}
