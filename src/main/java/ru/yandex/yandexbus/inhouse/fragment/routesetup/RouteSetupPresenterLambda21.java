/*
 * Reacts to Void-typed emissions by calling RouteSetupPresenter.access$6200 with the presenter
 * given to create(). The argument is always null, so the target acts on the event itself, not on
 * its contents.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import rx.functions.Action1;

final class RouteSetupPresenterLambda21 implements Action1 {
    private final RouteSetupPresenter presenter;

    private RouteSetupPresenterLambda21(RouteSetupPresenter routeSetupPresenter) {
        this.presenter = routeSetupPresenter;
    }

    public static Action1 create(RouteSetupPresenter routeSetupPresenter) {
        return new RouteSetupPresenterLambda21(routeSetupPresenter);
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.access$6200(this.presenter, (Void) obj);
    }
}
