/*
 * Supplies the promo details graph. It carries the PromoModel chosen for one fragment and binds
 * the details presenter and navigator implementations to their contract interfaces.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.account.promo.details.PromoDetailsContract;
import ru.yandex.yandexbus.inhouse.account.promo.details.PromoDetailsNavigator;
import ru.yandex.yandexbus.inhouse.account.promo.details.PromoDetailsPresenter;
import ru.yandex.yandexbus.inhouse.account.promo.model.PromoModel;

public class PromoDetailsModule {

    @NonNull
    private final PromoModel promoModel;

    public PromoDetailsModule(@NonNull PromoModel promoModel) {
        this.promoModel = promoModel;
    }

    /**
     * Read by PromoDetailsModule_ProvidePromoModelFactory, which rejects a null result.
     */
    public PromoModel getPromoModel() {
        return promoModel;
    }

    /**
     * Returns its argument unchanged, so the contract type resolves to the PromoDetailsPresenter
     * the graph supplies.
     */
    public PromoDetailsContract.Presenter providePresenter(@NonNull PromoDetailsPresenter object) {
        return object;
    }

    public PromoDetailsContract.Navigator provideNavigator(@NonNull PromoDetailsNavigator object) {
        return object;
    }
}
