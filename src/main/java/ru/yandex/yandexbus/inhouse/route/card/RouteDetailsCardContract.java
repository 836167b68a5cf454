/*
 * Defines the contract between the route details card's screen, presenter and navigator. The view
 * shows or clears an extended route and a progress indicator. It reports user actions as
 * Observables for transport and stop taps, rate choices and alarm toggles. The navigator offers a
 * Completable for closing and a back action.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import ru.yandex.yandexbus.inhouse.common.cards.BaseCardView;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Completable;
import rx.Observable;

public interface RouteDetailsCardContract {

    interface View extends BaseCardView {

        // show

        void showRoute(ExtendedRouteModel route);

        void resetRoute();

        /**
         * Toggles the loading indicator independently of whether a route is shown.
         */
        void setProgressVisible(boolean visible);

        // observe

        Observable<ExtendedRouteModel.ExtendedSection> observeTransportSelections();

        Observable<ExtendedRouteModel.ExtendedSection> observeStopSelections();

        Observable<RouteRate> observeRateSelections();

        /**
         * Emits the alarm switch state each time the user changes it.
         */
        Observable<Boolean> observeAlarmChanges();
    }

    interface Navigator {

        /**
         * Completes when the card should close.
         */
        Completable awaitClose();

        void goBack();
    }

    interface Presenter extends BasePresenter<View> {
    }
}
