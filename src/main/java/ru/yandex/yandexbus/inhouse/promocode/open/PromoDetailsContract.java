/*
 * Groups the three roles of the promo-code details screen: a View that shows the code and emits
 * copy, details and close clicks, a Presenter bound to that View, and a Navigator that leaves the
 * screen or opens links.
 */
package ru.yandex.yandexbus.inhouse.promocode.open;

import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode;

import rx.Observable;

public interface PromoDetailsContract {

    interface View {
        void showPromoCode(PromoCode promoCode);

        Observable<Void> getCopyClicks();

        Observable<Void> getDetailsClicks();

        Observable<Void> getCloseClicks();

        void showCopiedMessage();
    }

    interface Presenter extends BasePresenter<View> {

    }

    interface Navigator {
        void openPromoLinks(PromoCode promoCode);

        void close();
    }
}
