/*
 * Pairs the blocking screen's view with its presenter. The view exposes ok and cancel clicks and
 * switches between forced and optional update texts.
 */
package ru.yandex.yandexbus.inhouse.blocking.interstitial;

import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Observable;

public interface BlockingContract {

    interface View {

        Observable<Void> okClicks();

        Observable<Void> cancelClicks();

        void setForceUpdate(boolean isForce);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
