/*
 * Feeds RouteAddress items into the presenter's setPointB as an RxJava Action1. The presenter is
 * captured once by lambdaFactory$, and every emitted item is cast to RouteAddress before the call.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;


import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

import rx.functions.Action1;

final class RouteSetupPresenter$$Lambda$2 implements Action1 {
    private final RouteSetupPresenter arg$1;

    private RouteSetupPresenter$$Lambda$2(RouteSetupPresenter routeSetupPresenter) {
        this.arg$1 = routeSetupPresenter;
    }

    public static Action1 lambdaFactory$(RouteSetupPresenter presenter) {
        return new RouteSetupPresenter$$Lambda$2(presenter);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.setPointB((RouteAddress) obj);
    }
}
