/*
 * Action1 that, for each Void emission, calls RouteSetupPresenter.access$8100 with the presenter
 * captured at creation. The presenter reference is final, so one instance always acts on the same
 * presenter.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import rx.functions.Action1;

final class RouteSetupPresenterLambda24 implements Action1 {
    private final RouteSetupPresenter presenter;

    private RouteSetupPresenterLambda24(RouteSetupPresenter routeSetupPresenter) {
        this.presenter = routeSetupPresenter;
    }

    public static Action1 create(RouteSetupPresenter routeSetupPresenter) {
        return new RouteSetupPresenterLambda24(routeSetupPresenter);
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.access$8100(this.presenter, (Void) obj);
    }
}
