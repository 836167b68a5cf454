/*
 * Binds one presenter into an Action1 whose call hands each item, cast to Void, to
 * onManualRouteClicked. An item of any other type fails with ClassCastException before the
 * presenter sees it.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;


import rx.functions.Action1;

final class RouteSetupPresenter$$Lambda$17 implements Action1 {
    private final RouteSetupPresenter arg$1;

    private RouteSetupPresenter$$Lambda$17(RouteSetupPresenter routeSetupPresenter) {
        this.arg$1 = routeSetupPresenter;
    }

    public static Action1 lambdaFactory$(RouteSetupPresenter presenter) {
        return new RouteSetupPresenter$$Lambda$17(presenter);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.onManualRouteClicked((Void) obj);
    }
}
