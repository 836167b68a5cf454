/*
 * Bridges ApplicationModule.provideExperimentManager to Dagger's Factory interface; create binds a
 * module, and get fetches the ExperimentManager from it.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.experiments.ExperimentManager;

public final class ApplicationModule_ProvideExperimentManagerFactory implements Factory<ExperimentManager> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideExperimentManagerFactory(ApplicationModule module) {
        // A null module is caught here only when Java assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public ExperimentManager get() {
        return Preconditions.checkNotNull(
                module.provideExperimentManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ExperimentManager> create(ApplicationModule module) {
        return new ApplicationModule_ProvideExperimentManagerFactory(module);
    }
}
