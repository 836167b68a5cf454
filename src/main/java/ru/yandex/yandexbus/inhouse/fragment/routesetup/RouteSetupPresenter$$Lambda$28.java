/*
 * Stateless Func2 that pairs two RouteAddress values into an Android support Pair in the order
 * given: the first argument becomes first and the second becomes second. One shared instance is
 * reused.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;

import android.support.v4.util.Pair;


import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

import rx.functions.Func2;

final class RouteSetupPresenter$$Lambda$28 implements Func2 {
    private static final RouteSetupPresenter$$Lambda$28 instance = new RouteSetupPresenter$$Lambda$28();

    private RouteSetupPresenter$$Lambda$28() {
    }

    public static Func2 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj, Object obj2) {
        return Pair.create((RouteAddress) obj, (RouteAddress) obj2);
    }
}
