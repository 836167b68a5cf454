/*
 * Supplies one shared, stateless Func2 that packs two RouteAddress values into a support-library
 * Pair, keeping argument order.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.support.v4.util.Pair;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

import rx.functions.Func2;

final class RouteSetupPresenterLambda47 implements Func2 {
    private static final RouteSetupPresenterLambda47 instance = new RouteSetupPresenterLambda47();

    private RouteSetupPresenterLambda47() {
    }

    public static Func2 create() {
        // Every create call returns this same instance.
        return instance;
    }

    @Override
    public Object call(Object obj, Object obj2) {
        return Pair.create((RouteAddress) obj, (RouteAddress) obj2);
    }
}
