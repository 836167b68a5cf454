/*
 * Adapts ApplicationModule.providePromoCodeService to Dagger's Factory interface; create binds one
 * module, and get returns its PromoCodeService.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.promocode.backend.PromoCodeService;

public final class ApplicationModule_ProvidePromoCodeServiceFactory implements Factory<PromoCodeService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvidePromoCodeServiceFactory(ApplicationModule module) {
        // Skipped unless Java assertions are enabled, in which case a null module would fail only
        // in get.
        assert module != null;
        this.module = module;
    }

    @Override
    public PromoCodeService get() {
        return Preconditions.checkNotNull(
                module.providePromoCodeService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PromoCodeService> create(ApplicationModule module) {
        return new ApplicationModule_ProvidePromoCodeServiceFactory(module);
    }
}
