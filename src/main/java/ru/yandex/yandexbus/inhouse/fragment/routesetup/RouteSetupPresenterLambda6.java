/*
 * Shared stateless Func2 that combines two RouteAddress arguments into a support-library Pair in
 * argument order. Every create call returns the same instance, which can be reused freely.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.support.v4.util.Pair;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

import rx.functions.Func2;

final class RouteSetupPresenterLambda6 implements Func2 {
    private static final RouteSetupPresenterLambda6 instance = new RouteSetupPresenterLambda6();

    private RouteSetupPresenterLambda6() {
    }

    public static Func2 create() {
        return instance;
    }

    @Override
    public Object call(Object obj, Object obj2) {
        return Pair.create((RouteAddress) obj, (RouteAddress) obj2);
    }
}
