/*
 * Combines two RouteAddress values into one support-library Pair through the two-argument RxJava
 * Func2 interface; it is stateless, so one shared instance is reused.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;

import android.support.v4.util.Pair;


import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

import rx.functions.Func2;

final /* synthetic */ class RouteSetupPresenter$$Lambda$8 implements Func2 {
    private static final RouteSetupPresenter$$Lambda$8 instance = new RouteSetupPresenter$$Lambda$8();

    private RouteSetupPresenter$$Lambda$8() {
    }

    public static Func2 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj, Object obj2) {
        // Argument order is kept: obj becomes the first element and obj2 the second.
        return Pair.create((RouteAddress) obj, (RouteAddress) obj2);
    }
}
