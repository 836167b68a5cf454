/*
 * Stateless Func1 mapping a RouteAddress through the static restoreManualRouteDestination and
 * returning its result. It captures nothing, so lambdaFactory$ returns the one instance made when
 * the class loads.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;


import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

import rx.functions.Func1;

final class RouteSetupPresenter$$Lambda$27 implements Func1 {
    private static final RouteSetupPresenter$$Lambda$27 instance = new RouteSetupPresenter$$Lambda$27();

    private RouteSetupPresenter$$Lambda$27() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return RouteSetupPresenter.restoreManualRouteDestination((RouteAddress) obj);
    }
}
