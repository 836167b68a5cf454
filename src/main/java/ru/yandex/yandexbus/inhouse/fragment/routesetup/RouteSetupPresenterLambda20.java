/*
 * Action1 for Void-typed events. Each emission is forwarded with the captured presenter to
 * RouteSetupPresenter.access$6000. The only Void value is null, so the call carries no data and
 * marks only that an event arrived.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import rx.functions.Action1;

final class RouteSetupPresenterLambda20 implements Action1 {
    private final RouteSetupPresenter presenter;

    private RouteSetupPresenterLambda20(RouteSetupPresenter routeSetupPresenter) {
        this.presenter = routeSetupPresenter;
    }

    public static Action1 create(RouteSetupPresenter routeSetupPresenter) {
        return new RouteSetupPresenterLambda20(routeSetupPresenter);
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.access$6000(this.presenter, (Void) obj);
    }
}
