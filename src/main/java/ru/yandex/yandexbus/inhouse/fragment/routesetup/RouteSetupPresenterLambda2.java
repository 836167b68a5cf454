/*
 * Action1 that writes each emitted RouteAddress straight into the captured presenter's pointB
 * field, replacing the previous value. A null item is stored as well. No presenter method runs on
 * the way.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

import rx.functions.Action1;

final class RouteSetupPresenterLambda2 implements Action1 {
    private final RouteSetupPresenter presenter;

    private RouteSetupPresenterLambda2(RouteSetupPresenter routeSetupPresenter) {
        this.presenter = routeSetupPresenter;
    }

    public static Action1 create(RouteSetupPresenter routeSetupPresenter) {
        return new RouteSetupPresenterLambda2(routeSetupPresenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.pointB = (RouteAddress) obj;
    }
}
