/*
 * Turns the presenter's onBuildRouteClicked into an RxJava Action1. lambdaFactory$ captures the
 * presenter, and every call casts its item to Void before forwarding it.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;


import rx.functions.Action1;

final class RouteSetupPresenter$$Lambda$18 implements Action1 {
    private final RouteSetupPresenter arg$1;

    private RouteSetupPresenter$$Lambda$18(RouteSetupPresenter routeSetupPresenter) {
        this.arg$1 = routeSetupPresenter;
    }

    public static Action1 lambdaFactory$(RouteSetupPresenter presenter) {
        return new RouteSetupPresenter$$Lambda$18(presenter);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.onBuildRouteClicked((Void) obj);
    }
}
