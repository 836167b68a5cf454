/*
 * MVP contract for the maps-forward screen: the view only exposes ok and cancel click streams, and
 * the presenter binds to that view.
 */
package ru.yandex.yandexbus.inhouse.mapsforward.interstitial;

import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Observable;

public interface MapsForwardContract {

    interface Presenter extends BasePresenter<View> {
    }

    interface View {
        Observable<Void> okClicks();

        Observable<Void> cancelClicks();
    }
}
