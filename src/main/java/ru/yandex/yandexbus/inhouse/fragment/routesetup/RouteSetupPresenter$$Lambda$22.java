/*
 * Stateless Func1 that maps a GeoObject through the static RouteSetupPresenter.instant. Because it
 * captures nothing, lambdaFactory$ returns one shared instance rather than allocating a new one.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;

import com.yandex.mapkit.GeoObject;


import rx.functions.Func1;

final class RouteSetupPresenter$$Lambda$22 implements Func1 {
    private static final RouteSetupPresenter$$Lambda$22 instance = new RouteSetupPresenter$$Lambda$22();

    private RouteSetupPresenter$$Lambda$22() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return RouteSetupPresenter.instant((GeoObject) obj);
    }
}
