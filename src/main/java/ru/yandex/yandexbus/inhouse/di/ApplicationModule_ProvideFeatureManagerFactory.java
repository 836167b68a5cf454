/*
 * Produces FeatureManager instances for Dagger by forwarding get to
 * ApplicationModule.provideFeatureManager of the module bound through create.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.feature.FeatureManager;

public final class ApplicationModule_ProvideFeatureManagerFactory implements Factory<FeatureManager> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideFeatureManagerFactory(ApplicationModule module) {
        // This check runs only when Java assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public FeatureManager get() {
        return Preconditions.checkNotNull(
                module.provideFeatureManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FeatureManager> create(ApplicationModule module) {
        return new ApplicationModule_ProvideFeatureManagerFactory(module);
    }
}
