/*
 * Declares the three roles of the promo screen: the view shows the promo collection, the presenter
 * receives promo clicks and back clicks, and the navigator carries out the resulting screen
 * changes.
 */
package ru.yandex.yandexbus.inhouse.account.promo;

import android.support.annotation.NonNull;

import java.util.Collection;

import ru.yandex.yandexbus.inhouse.account.promo.model.PromoModel;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

public interface PromoContract {

    interface Navigator {
        void goBack();
        void showDetails(PromoModel item);
    }

    interface Presenter extends BasePresenter<View> {
        void onPromoClick(@NonNull PromoModel item);

        void onBackClick();
    }

    interface View {
        void showPromos(@NonNull Collection<PromoModel> promos);
    }
}
