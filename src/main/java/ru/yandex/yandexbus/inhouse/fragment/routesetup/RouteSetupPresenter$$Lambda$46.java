/*
 * Adapts RouteSetupPresenter.toRouteItems to an RxJava Func1 bound to one presenter, so a List
 * arriving here is mapped to whatever that method returns.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;

import java.util.List;

import rx.functions.Func1;

final /* synthetic */ class RouteSetupPresenter$$Lambda$46 implements Func1 {
    private final RouteSetupPresenter arg$1;

    private RouteSetupPresenter$$Lambda$46(RouteSetupPresenter routeSetupPresenter) {
        this.arg$1 = routeSetupPresenter;
    }

    public static Func1 lambdaFactory$(RouteSetupPresenter routeSetupPresenter) {
        return new RouteSetupPresenter$$Lambda$46(routeSetupPresenter);
    }

    @Override
    public Object call(Object obj) {
        // The List cast is raw, so element types are not checked at this point.
        return this.arg$1.toRouteItems((List) obj);
    }
}
