/*
 * Dagger factory that hands out the promo code stored in a PromoDetailsModule, returning the
 * module's same instance on every call.
 */
package ru.yandex.yandexbus.inhouse.promocode.open.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode;

public final class PromoDetailsModule_ProvidePromoCodeFactory implements Factory {
    private final PromoDetailsModule module;

    public PromoDetailsModule_ProvidePromoCodeFactory(PromoDetailsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Object get() {
        return create();
    }

    public PromoCode create() {
        // checkNotNull throws a NullPointerException with this message if the module holds null,
        // even though its field is marked @NonNull.
        return Preconditions.checkNotNull(
                module.getPromoCode(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PromoCode> newInstance(PromoDetailsModule module) {
        return new PromoDetailsModule_ProvidePromoCodeFactory(module);
    }
}
