/*
 * Declares the parts of the route-details screen. The View exposes rate, reload, back and
 * rated-state events as Rx streams and takes display commands. The Navigator opens a route, closes
 * the screen and shows the rating dialog. The Presenter is bound to that View.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.details;

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Completable;
import rx.Observable;

public interface RouteDetailsContract {

    interface View {
        Observable<RouteRate> rateClicks();

        void showRoute(RouteModel route, CityLocationInfo region);

        void showEmpty();

        void showProgress(boolean progress);

        Observable<Void> reloadClicks();

        Observable<Boolean> ratedChanges();

        void setRated(boolean rated);

        Observable<Void> backClicks();

        void hideRateView();

        void showRouteRate(RouteRate rate);
    }

    interface Navigator {
        void openRoute(RouteModel route);

        void close();

        /**
         * Returned as a Completable so the caller can continue once the dialog finishes.
         */
        Completable showRatingDialog();
    }

    interface Presenter extends BasePresenter<RouteDetailsContract.View> {
    }
}
