/*
 * Stateless Func2 that joins two RouteAddress arguments into a Pair, first then second. Since it
 * captures nothing, a single static instance is created once and returned by every lambdaFactory$
 * call.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;

import android.support.v4.util.Pair;


import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

import rx.functions.Func2;

final class RouteSetupPresenter$$Lambda$37 implements Func2 {
    private static final RouteSetupPresenter$$Lambda$37 instance = new RouteSetupPresenter$$Lambda$37();

    private RouteSetupPresenter$$Lambda$37() {
    }

    public static Func2 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj, Object obj2) {
        return Pair.create((RouteAddress) obj, (RouteAddress) obj2);
    }
}
