/*
 * Adapts RouteSetupPresenter.toRouteItem to an RxJava Func1 bound to one presenter, mapping each
 * Route passed in to that method's result.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;


import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.Route;

import rx.functions.Func1;

final /* synthetic */ class RouteSetupPresenter$$Lambda$47 implements Func1 {
    private final RouteSetupPresenter arg$1;

    private RouteSetupPresenter$$Lambda$47(RouteSetupPresenter routeSetupPresenter) {
        this.arg$1 = routeSetupPresenter;
    }

    public static Func1 lambdaFactory$(RouteSetupPresenter routeSetupPresenter) {
        return new RouteSetupPresenter$$Lambda$47(routeSetupPresenter);
    }

    @Override
    public Object call(Object obj) {
        // A value that is not a Route fails here with ClassCastException before the presenter is
        // called.
        return this.arg$1.toRouteItem((Route) obj);
    }
}
