/*
 * Stateless Func1 that maps a RouteAddress through RouteSetupPresenter.access$9700 and returns
 * that result. A single shared instance backs every create() call.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

import rx.functions.Func1;

final class RouteSetupPresenterLambda32 implements Func1 {
    private static final RouteSetupPresenterLambda32 instance = new RouteSetupPresenterLambda32();

    private RouteSetupPresenterLambda32() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return RouteSetupPresenter.access$9700((RouteAddress) obj);
    }
}
