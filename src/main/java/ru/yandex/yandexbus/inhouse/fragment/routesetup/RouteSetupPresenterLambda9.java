/*
 * Shared stateless Func1 that maps a Throwable to whatever the static access$4900 routine returns
 * for it. create always hands out the same instance.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import rx.functions.Func1;

final class RouteSetupPresenterLambda9 implements Func1 {
    private static final RouteSetupPresenterLambda9 instance = new RouteSetupPresenterLambda9();

    private RouteSetupPresenterLambda9() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return RouteSetupPresenter.access$4900((Throwable) obj);
    }
}
