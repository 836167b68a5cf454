/*
 * Defines the model-view-presenter pieces of the route variants screen. The View reports user
 * actions (back, tab and route selection, details, taxi, retry, viewport) as rx Observables and
 * accepts display commands such as routes, errors, loading and refresh state. The Navigator
 * carries the presenter's decisions out of the screen. The Presenter binds to the View through
 * BasePresenter and adds release(), which RouteVariantsFragment calls when it is destroyed.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.view.RelativeRect;

import rx.Observable;
import rx.functions.Action0;

public interface RouteVariantsContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * Called from RouteVariantsFragment.onDestroy, and only when a presenter was injected.
         */
        void release();
    }

    interface Navigator {
        void goBack();

        void showRoute(PositionedRouteModel positionedRouteModel);

        void selectRoute(PositionedRouteModel positionedRouteModel);

        void performAction(Action0 action0);
    }

    interface View {
        rx.Observable<Void> observeBack();

        void showError(@Nullable String provideRequestErrorMessage);

        void showRoutes(List<RouteModel> routeModels);

        void setRefreshing(boolean refreshing);

        /**
         * The three tabs that observeTabSelection emits and selectTab switches to.
         */
        enum RouteTab {
            MASSTRANSIT,
            PEDESTRIAN,
            TAXI
        }

        rx.Observable<RouteTab> observeTabSelection();

        rx.Observable<RouteModel> observeRouteSelection();

        void selectTab(@NonNull RouteTab tab);

        void showCityLocation(CityLocationInfo cityLocationInfo);

        void showLoading();

        void hideLoading();

        /**
         * Takes the routes to display and, as a separate list, the routes to keep for offline use.
         */
        void showMasstransitRoutes(List<MasstransitRouteModel> routeModels,
                                   List<MasstransitRouteModel> offlineRoutesToCache);

        void setButtonEnabled(boolean enabled);

        void showRouteOptions(List<MasstransitRouteModel> availableRouteOptions);

        void setProgressVisible(boolean taxiInProgress);

        Observable<RouteModel> observeRouteDetails();

        Observable<RouteModel> observeTaxiSelection();

        Observable<RelativeRect> observeViewport();

        Observable<Void> observeRetry();
    }
}
