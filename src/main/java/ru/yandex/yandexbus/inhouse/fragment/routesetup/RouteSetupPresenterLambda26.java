/*
 * Action1 that calls RouteSetupPresenter.access$8400 with the captured presenter whenever a Void
 * event arrives. The event value is always null, so only the number and timing of the calls
 * matter.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import rx.functions.Action1;

final class RouteSetupPresenterLambda26 implements Action1 {
    private final RouteSetupPresenter presenter;

    private RouteSetupPresenterLambda26(RouteSetupPresenter routeSetupPresenter) {
        this.presenter = routeSetupPresenter;
    }

    public static Action1 create(RouteSetupPresenter routeSetupPresenter) {
        return new RouteSetupPresenterLambda26(routeSetupPresenter);
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.access$8400(this.presenter, (Void) obj);
    }
}
