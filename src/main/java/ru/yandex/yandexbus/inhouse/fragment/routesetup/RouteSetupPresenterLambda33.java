/*
 * Func1 with no state that returns RouteSetupPresenter.access$9800 applied to the received
 * RouteAddress. create() hands out the same static instance every time.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

import rx.functions.Func1;

final class RouteSetupPresenterLambda33 implements Func1 {
    private static final RouteSetupPresenterLambda33 instance = new RouteSetupPresenterLambda33();

    private RouteSetupPresenterLambda33() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return RouteSetupPresenter.access$9800((RouteAddress) obj);
    }
}
