/*
 * Declares the parts of the promo list screen: a View that exposes back and item clicks as
 * Observables and displays promos, a Presenter attached to that View, and a Navigator for leaving
 * the screen or opening one promo's details.
 */
package ru.yandex.yandexbus.inhouse.promocode.list;

import android.support.annotation.NonNull;

import java.util.Collection;

import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.promocode.PromoModel;

import rx.Observable;

public interface PromoContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View {

        /**
         * Only the emission itself matters; a Void item carries no data.
         */
        Observable<Void> backClicks();

        void showPromos(@NonNull Collection<PromoModel> promos);

        Observable<PromoModel> itemClicks();

    }

    interface Navigator {

        void goBack();

        void openDetails(PromoModel promoModel);

    }

}
