/*
 * Stateless Func1 mapping a RouteAddress through the static restoreManualRouteDeparture and
 * returning its result. It holds no state, so lambdaFactory$ hands out the same instance every
 * time.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;


import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

import rx.functions.Func1;

final class RouteSetupPresenter$$Lambda$26 implements Func1 {
    private static final RouteSetupPresenter$$Lambda$26 instance = new RouteSetupPresenter$$Lambda$26();

    private RouteSetupPresenter$$Lambda$26() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return RouteSetupPresenter.restoreManualRouteDeparture((RouteAddress) obj);
    }
}
