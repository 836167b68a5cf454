/*
 * Defines the contract of the place card screen. The View shows a PlaceInfo or an error and
 * exposes two RxJava streams of PlaceInfo. The Presenter binds to that View through BasePresenter.
 * The Navigator opens route screens, with or without limits, or goes back.
 */
package ru.yandex.yandexbus.inhouse.place.card;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.place.PlaceInfo;
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation;
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteVariants;

import rx.Observable;

public interface PlaceCardContract {

    interface View {

        void showPlaceInfo(PlaceInfo placeInfo);

        void showError();

        Observable<PlaceInfo> observePlaceInfo();

        Observable<PlaceInfo> observeRouteRequests();
    }

    interface Navigator {

        /**
         * This variant takes a RouteModel and a TimeLimitation in addition to the two endpoints
         * and the route variants that navigateToRoute takes.
         */
        void navigateToRouteWithLimits(RoutePoint from, RoutePoint to, RouteVariants routeVariants,
                                       RouteModel routeModel, TimeLimitation limitation);

        void navigateToRoute(RoutePoint from, RoutePoint to, RouteVariants routeVariants);

        void navigateBack();

        /**
         * Holds a static helper that lets a caller open a route with only two points, by passing
         * null as the third argument of navigateToRoute on the given navigator.
         */
        final class DefaultImpls {

            // Opens the route screen without preselected route variants
            public static void navigateToRoute(Navigator navigator, RoutePoint from, RoutePoint to) {
                navigator.navigateToRoute(from, to, null);
            }
        }
    }

    interface Presenter extends BasePresenter<View> {
    }
}
