/*
 * Lets Dagger obtain a MasstransitService through get, which forwards to
 * ApplicationModule.provideMasstransitService on the module given to create.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;

public final class ApplicationModule_ProvideMasstransitServiceFactory implements Factory<MasstransitService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideMasstransitServiceFactory(ApplicationModule module) {
        // Enforced only when Java assertions are enabled, so a null module may instead fail inside
        // get.
        assert module != null;
        this.module = module;
    }

    @Override
    public MasstransitService get() {
        return Preconditions.checkNotNull(
                module.provideMasstransitService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MasstransitService> create(ApplicationModule module) {
        return new ApplicationModule_ProvideMasstransitServiceFactory(module);
    }
}
