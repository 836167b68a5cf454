/*
 * Turns Void-typed events into calls to RouteSetupPresenter.access$7400 on the captured presenter.
 * The event value can only be null, so the signal is the call itself; nothing is read from it.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import rx.functions.Action1;

final class RouteSetupPresenterLambda23 implements Action1 {
    private final RouteSetupPresenter presenter;

    private RouteSetupPresenterLambda23(RouteSetupPresenter routeSetupPresenter) {
        this.presenter = routeSetupPresenter;
    }

    public static Action1 create(RouteSetupPresenter routeSetupPresenter) {
        return new RouteSetupPresenterLambda23(routeSetupPresenter);
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.access$7400(this.presenter, (Void) obj);
    }
}
