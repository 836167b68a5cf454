/*
 * Stateless Func1 that sends each Location through the static mapInitLocation and returns its
 * result. A single shared instance is reused, since nothing is captured.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;

import com.yandex.mapkit.location.Location;


import rx.functions.Func1;

final class RouteSetupPresenter$$Lambda$3 implements Func1 {
    private static final RouteSetupPresenter$$Lambda$3 instance = new RouteSetupPresenter$$Lambda$3();

    private RouteSetupPresenter$$Lambda$3() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return RouteSetupPresenter.mapInitLocation((Location) obj);
    }
}
