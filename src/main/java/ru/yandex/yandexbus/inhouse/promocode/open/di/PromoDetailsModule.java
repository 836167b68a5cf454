/*
 * Holds the promo code for a details screen and binds the contract's Presenter and Navigator
 * interfaces to their concrete classes by returning the given instance unchanged.
 */
package ru.yandex.yandexbus.inhouse.promocode.open.di;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoDetailsContract;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoDetailsNavigator;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoDetailsPresenter;

public class PromoDetailsModule {

    @NonNull
    private final PromoCode promoCode;

    /**
     * The promo code is fixed at construction and is what the promo-code factory hands out on
     * every call.
     */
    public PromoDetailsModule(@NonNull PromoCode promoCode) {
        this.promoCode = promoCode;
    }

    public PromoCode getPromoCode() {
        return promoCode;
    }

    public PromoDetailsContract.Presenter providePresenter(@NonNull PromoDetailsPresenter presenter) {
        return presenter;
    }

    public PromoDetailsContract.Navigator provideNavigator(@NonNull PromoDetailsNavigator navigator) {
        return navigator;
    }
}
