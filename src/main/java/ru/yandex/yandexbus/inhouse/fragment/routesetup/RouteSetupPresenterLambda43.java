/*
 * Stateless Func2 returning Pair.create of its two RouteAddress arguments, first argument first.
 * Every caller receives the same static instance from create().
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.support.v4.util.Pair;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

import rx.functions.Func2;

final class RouteSetupPresenterLambda43 implements Func2 {
    private static final RouteSetupPresenterLambda43 instance = new RouteSetupPresenterLambda43();

    private RouteSetupPresenterLambda43() {
    }

    public static Func2 create() {
        return instance;
    }

    @Override
    public Object call(Object obj, Object obj2) {
        return Pair.create((RouteAddress) obj, (RouteAddress) obj2);
    }
}
