/*
 * Dagger factory that builds a new UnvisitedPromocodesNotificationSource on each get call. It
 * passes in the promo codes facade fetched from its provider at that moment.
 */
package ru.yandex.yandexbus.inhouse.badge;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.promocode.PromoCodesFacade;

public final class UnvisitedPromocodesNotificationSource_Factory implements Factory {
    private final Provider<PromoCodesFacade> promoCodesFacadeProvider;

    private UnvisitedPromocodesNotificationSource_Factory(Provider<PromoCodesFacade> provider) {
        this.promoCodesFacadeProvider = provider;
    }

    @Override
    public final Object get() {
        return new UnvisitedPromocodesNotificationSource(this.promoCodesFacadeProvider.get());
    }

    /**
     * The only way to obtain the factory, since the constructor is private.
     */
    public static UnvisitedPromocodesNotificationSource_Factory create(Provider<PromoCodesFacade> provider) {
        return new UnvisitedPromocodesNotificationSource_Factory(provider);
    }
}
