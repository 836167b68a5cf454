/*
 * Interfaces for the route setup screen: view, presenter, interactor and navigator. The view
 * exposes user actions as Observables and takes display calls for the points, route button,
 * progress, history, login state and favorite routes. The presenter is typed over that view
 * through BasePresenter. The interactor offers login state as a stream of events and accepts
 * Boolean values through an Observer. The navigator starts routing between two addresses, shows a
 * route, goes back, waits for a selection and lets the user pick an address on the map.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.support.annotation.NonNull;

import com.yandex.mapkit.map.VisibleRegion;

import java.util.List;

import ru.yandex.yandexbus.inhouse.favorites.routes.model.RouteItem;
import ru.yandex.yandexbus.inhouse.fragment.exception.AbortException;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.item.AddressHistoryItem;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;

import rx.Completable;
import rx.Observable;
import rx.Observer;

public interface RouteSetupContract {

    /**
     * Each input stream emits one item per user action. Void streams carry only the fact of the
     * action, while the history and favorite route streams carry the chosen item.
     */
    interface View {
        Observable<Void> swapClicks();

        Observable<Void> backClicks();

        Observable<Void> pointAClicks();

        Observable<Void> pointBClicks();

        Observable<Void> routeButtonClicks();

        Observable<AddressHistoryItem> historyItemClicks();

        Observable<Void> loginClicks();

        Observable<RouteItem> favoriteRouteClicks();

        Observable<Void> favoritesClicks();

        void showPointA(final RouteAddress routeAddress);

        void showPointB(final RouteAddress routeAddress);

        void setRouteButtonEnabled(Boolean isEnabled);

        void setProgressVisible(boolean isVisible);

        void clearInput();

        void showHistory(List<AddressHistoryItem> items);

        /**
         * Receives the whole event, not just the bare LoginState.
         */
        void showLoginState(final LoginStateEvent loginState);

        void showFavoriteRoutes(List<RouteItem> routesList);
    }

    interface Presenter extends BasePresenter<View> {

    }

    interface Interactor {
        Observable<LoginStateEvent> getLoginStateEvents();

        /**
         * Takes Boolean values pushed by callers. Login state is read back separately as events
         * from getLoginStateEvents.
         */
        Observer<Boolean> getLoginStateObserver();
    }

    interface Navigator {
        void startRouting(RouteAddress pointA, RouteAddress pointB, GenaAppAnalytics.RouteMakeRouteType routeType,
                GenaAppAnalytics.RouteStartRoutingSource source);

        void showRoute(RouteModel routeData);

        void goBack();

        /**
         * A Completable reports only completion or an error, with no value.
         */
        Completable waitForSelection();

        /**
         * Declared to throw AbortException as well as return a stream. Both the visible region and
         * the point type are required.
         */
        Observable<RouteAddress> pickAddress(@NonNull VisibleRegion vr, @NonNull PointType type) throws AbortException;
    }
}
