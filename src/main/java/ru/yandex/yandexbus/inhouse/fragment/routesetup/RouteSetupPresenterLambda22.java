/*
 * Action1 bound to one presenter. Every Void emission triggers RouteSetupPresenter.access$6900 for
 * that presenter. create() builds a new wrapper on each call, so separate subscriptions get
 * distinct objects.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import rx.functions.Action1;

final class RouteSetupPresenterLambda22 implements Action1 {
    private final RouteSetupPresenter presenter;

    private RouteSetupPresenterLambda22(RouteSetupPresenter routeSetupPresenter) {
        this.presenter = routeSetupPresenter;
    }

    public static Action1 create(RouteSetupPresenter routeSetupPresenter) {
        return new RouteSetupPresenterLambda22(routeSetupPresenter);
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.access$6900(this.presenter, (Void) obj);
    }
}
