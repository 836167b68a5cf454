/*
 * Stateless Func2 that combines two RouteAddress values into an android.support.v4 Pair. Argument
 * order is kept: call(a, b) gives a Pair whose first is a and whose second is b.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.support.v4.util.Pair;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

import rx.functions.Func2;

final class RouteSetupPresenterLambda34 implements Func2 {
    private static final RouteSetupPresenterLambda34 instance = new RouteSetupPresenterLambda34();

    private RouteSetupPresenterLambda34() {
    }

    public static Func2 create() {
        return instance;
    }

    @Override
    public Object call(Object obj, Object obj2) {
        return Pair.create((RouteAddress) obj, (RouteAddress) obj2);
    }
}
