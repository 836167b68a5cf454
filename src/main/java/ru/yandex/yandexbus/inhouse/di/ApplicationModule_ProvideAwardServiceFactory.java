/*
 * Exposes ApplicationModule.provideAwardService through Dagger's Factory interface, with create as
 * the static entry point that binds one module.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.service.award.AwardService;

public final class ApplicationModule_ProvideAwardServiceFactory implements Factory<AwardService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideAwardServiceFactory(ApplicationModule module) {
        // Active only under enabled Java assertions, so a null module may otherwise reach get.
        assert module != null;
        this.module = module;
    }

    @Override
    public AwardService get() {
        return Preconditions.checkNotNull(
                module.provideAwardService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AwardService> create(ApplicationModule module) {
        return new ApplicationModule_ProvideAwardServiceFactory(module);
    }
}
