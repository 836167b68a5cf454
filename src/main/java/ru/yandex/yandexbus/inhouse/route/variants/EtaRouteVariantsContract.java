/*
 * Defines the MVP contract for the route-variants screen. The View renders items, progress, points
 * and time, and exposes each user action as an Observable. The Navigator opens a chosen route,
 * goes back, and asks for a time limitation or an address. The Presenter adds nothing beyond
 * BasePresenter bound to this View.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import java.util.List;

import ru.yandex.yandexbus.inhouse.fragment.exception.AbortException;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;
import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel;
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Completable;
import rx.Observable;

public interface EtaRouteVariantsContract {

    interface Presenter extends BasePresenter<View> {}
    interface Navigator {
        /**
         * Masstransit and pedestrian routes both go through this method with the current time
         * limitation, while taxi routes have a separate method.
         */
        void openRoute(RouteModel routeModel, TimeLimitation timeLimitation);
        void openTaxiRoute(TaxiRouteModel taxiRouteModel);
        void goBack();

        @CheckResult
        Completable complete();

        /**
         * Starts from an index and emits TimeLimitation values. The next method maps the other
         * way, from a TimeLimitation to an index.
         */
        Observable<TimeLimitation> observeTimeLimitation(int initialIndex);
        Observable<Integer> observeTimeLimitationIndex(TimeLimitation timeLimitation);
        /**
         * Callers must handle the declared AbortException when asking for an address.
         */
        Observable<RouteAddress> selectAddress(PointType prevSelected, boolean onructedStartPoint) throws AbortException;
    }

    interface View {
        void showItems(List<Item> items);
        void showFiltersCount(int count);
        void showProgress();
        void showRefreshHint();
        /**
         * Switches the view between its collapsed and expanded states.
         */
        void setCollapsed(boolean b);
        void showTimeLimitation(@NonNull TimeLimitation.TimeType timeType, @NonNull String timeNotation);
        void showDeparturePoint(RouteAddress routeAddress);
        void showDestinationPoint(RouteAddress routeAddress);
        /**
         * Emits a Boolean per toggle. The click streams below emit Void, so only the event itself
         * matters.
         */
        Observable<Boolean> onCollapseToggles();
        Observable<Void> onToClearClicks();
        Observable<Void> onTimeClicks();
        Observable<Void> onSwapClicks();
        Observable<Void> onFromClearClicks();
        Observable<Void> onToClicks();
        Observable<Void> onFromClicks();
        Observable<Void> onFiltersClicks();
        Observable<Void> onCloseClicks();
        Observable<Void> onReloadClicks();
        /**
         * Each selection stream carries the chosen route, typed by kind, so the presenter can
         * route it to the matching Navigator method.
         */
        Observable<MasstransitRouteModel> masstransitRouteSelections();
        Observable<TaxiRouteModel> taxiRouteSelections();
        Observable<PedestrianRouteModel> pedestrianRouteSelections();
    }
}
