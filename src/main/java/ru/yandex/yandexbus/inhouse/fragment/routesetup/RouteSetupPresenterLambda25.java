/*
 * Bridges Void-typed events to RouteSetupPresenter.access$8300, passing the captured presenter and
 * the null event value. Each call to create() wraps its presenter in a fresh, separate Action1
 * instance.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import rx.functions.Action1;

final class RouteSetupPresenterLambda25 implements Action1 {
    private final RouteSetupPresenter presenter;

    private RouteSetupPresenterLambda25(RouteSetupPresenter routeSetupPresenter) {
        this.presenter = routeSetupPresenter;
    }

    public static Action1 create(RouteSetupPresenter routeSetupPresenter) {
        return new RouteSetupPresenterLambda25(routeSetupPresenter);
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.access$8300(this.presenter, (Void) obj);
    }
}
