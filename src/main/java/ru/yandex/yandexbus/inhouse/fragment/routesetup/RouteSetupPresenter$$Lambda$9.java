/*
 * Wraps the static method lambda$setupRouteFlow$3 as an RxJava Func1 that takes a Pair and returns
 * that method's result; it is stateless, so one instance is shared.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;

import android.support.v4.util.Pair;


import rx.functions.Func1;

final /* synthetic */ class RouteSetupPresenter$$Lambda$9 implements Func1 {
    private static final RouteSetupPresenter$$Lambda$9 instance = new RouteSetupPresenter$$Lambda$9();

    private RouteSetupPresenter$$Lambda$9() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return RouteSetupPresenter.lambda$setupRouteFlow$3((Pair) obj);
    }
}
