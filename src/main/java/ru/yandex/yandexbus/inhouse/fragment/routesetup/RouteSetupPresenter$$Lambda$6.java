/*
 * Adapts RouteSetupPresenter.onUserLocationResolved to an RxJava Action1 bound to one presenter,
 * passing each MapKit Point it receives to that presenter.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;

import com.yandex.mapkit.geometry.Point;


import rx.functions.Action1;

final /* synthetic */ class RouteSetupPresenter$$Lambda$6 implements Action1 {
    private final RouteSetupPresenter arg$1;

    private RouteSetupPresenter$$Lambda$6(RouteSetupPresenter routeSetupPresenter) {
        this.arg$1 = routeSetupPresenter;
    }

    public static Action1 lambdaFactory$(RouteSetupPresenter routeSetupPresenter) {
        return new RouteSetupPresenter$$Lambda$6(routeSetupPresenter);
    }

    @Override
    public void call(Object obj) {
        // The cast is unchecked, so a value that is not a Point throws ClassCastException here.
        this.arg$1.onUserLocationResolved((Point) obj);
    }
}
