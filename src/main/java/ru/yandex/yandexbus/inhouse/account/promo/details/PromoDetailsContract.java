/*
 * Defines the three roles of the promo details screen. The view draws a promo either as a code
 * promo or as a trial promo, the presenter receives the user's clicks, and the navigator carries
 * out the resulting back steps or app launches.
 */
package ru.yandex.yandexbus.inhouse.account.promo.details;

import ru.yandex.yandexbus.inhouse.account.promo.model.CodePromo;
import ru.yandex.yandexbus.inhouse.account.promo.model.TrialPromo;
import ru.yandex.yandexbus.inhouse.account.promo.model.YMusicPromo;
import ru.yandex.yandexbus.inhouse.account.promo.model.YTaxiPromo;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

public interface PromoDetailsContract {

    interface View {
        void showCodePromo(CodePromo main);

        void showTrialPromo(TrialPromo main);
    }

    interface Presenter extends BasePresenter<View>{
        void onPromoClick();

        void onBackClick();

        void onCopyCodeClick();
    }

    interface Navigator {
        void openYMusicPromo(YMusicPromo main);

        void openYTaxiPromo(YTaxiPromo main);

        void goBack();
    }
}
