/*
 * Declares the passenger info screen's three roles: the view shows rows and emits item and back
 * clicks, the presenter reacts to them, and the navigator opens the target screens.
 */
package ru.yandex.yandexbus.inhouse.passengerinfo;

import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Observable;

public interface PassengerInfoContract {

    interface View {

        void showItems(boolean isNewsFeedEnabled, boolean isBridgesEnabled);

        Observable<PassengerInfoItem> getItemClicks();

        Observable<Void> getBackClicks();
    }

    interface Presenter extends BasePresenter {
    }

    interface Navigator {

        void goBack();

        void openNewsFeed();

        void openWebView();

        void openSearchList();
    }
}
