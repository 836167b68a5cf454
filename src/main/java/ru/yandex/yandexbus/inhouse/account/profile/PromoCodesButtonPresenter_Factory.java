/*
 * Dagger factory that builds PromoCodesButtonPresenter instances from three providers: the source
 * of unvisited promo-code notifications, the promo-codes facade and the button navigator. create()
 * wraps the providers in a new factory. get() requests one value from each provider and constructs
 * a new presenter on every call.
 */
package ru.yandex.yandexbus.inhouse.account.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.badge.UnvisitedPromocodesNotificationSource;
import ru.yandex.yandexbus.inhouse.promocode.PromoCodesFacade;

public final class PromoCodesButtonPresenter_Factory implements Factory {
    private final Provider<UnvisitedPromocodesNotificationSource> unvisitedPromocodesNotificationSource;

    private final Provider<PromoCodesFacade> promoCodesFacade;

    /**
     * Typed as the concrete PromoCodesButtonNavigator rather than an interface, so the presenter
     * always receives that class.
     */
    private final Provider<PromoCodesButtonNavigator> navigator;

    private PromoCodesButtonPresenter_Factory(Provider<UnvisitedPromocodesNotificationSource> unvisitedPromocodesNotificationSource, Provider<PromoCodesFacade> promoCodesFacade, Provider<PromoCodesButtonNavigator> navigator) {
        this.unvisitedPromocodesNotificationSource = unvisitedPromocodesNotificationSource;
        this.promoCodesFacade = promoCodesFacade;
        this.navigator = navigator;
    }

    public static PromoCodesButtonPresenter_Factory create(Provider<UnvisitedPromocodesNotificationSource> unvisitedPromocodesNotificationSource, Provider<PromoCodesFacade> promoCodesFacade, Provider<PromoCodesButtonNavigator> navigator) {
        return new PromoCodesButtonPresenter_Factory(unvisitedPromocodesNotificationSource, promoCodesFacade, navigator);
    }

    @Override
    public final Object get() {
        // The argument order follows the presenter's constructor signature.
        return new PromoCodesButtonPresenter(this.unvisitedPromocodesNotificationSource.get(), this.promoCodesFacade.get(), this.navigator.get());
    }
}
