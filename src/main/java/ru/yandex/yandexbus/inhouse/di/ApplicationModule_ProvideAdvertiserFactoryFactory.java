/*
 * Adapts ApplicationModule.provideAdvertiserFactory to Dagger's Factory interface. create wraps a
 * module in a new instance, and get asks that module for an AdvertiserFactory.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.ads.AdvertiserFactory;

public final class ApplicationModule_ProvideAdvertiserFactoryFactory implements Factory<AdvertiserFactory> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideAdvertiserFactoryFactory(ApplicationModule module) {
        // A Java assert runs only when assertions are enabled, so otherwise a null module is
        // stored and fails later in get.
        assert module != null;
        this.module = module;
    }

    @Override
    public AdvertiserFactory get() {
        return Preconditions.checkNotNull(
                module.provideAdvertiserFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AdvertiserFactory> create(ApplicationModule module) {
        return new ApplicationModule_ProvideAdvertiserFactoryFactory(module);
    }
}
