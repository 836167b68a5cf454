/*
 * Shared stateless Func1 that casts its input to Pair and returns what the static access$4600
 * routine maps it to. create always returns one instance.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.support.v4.util.Pair;

import rx.functions.Func1;

final class RouteSetupPresenterLambda7 implements Func1 {
    private static final RouteSetupPresenterLambda7 instance = new RouteSetupPresenterLambda7();

    private RouteSetupPresenterLambda7() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return RouteSetupPresenter.access$4600((Pair) obj);
    }
}
