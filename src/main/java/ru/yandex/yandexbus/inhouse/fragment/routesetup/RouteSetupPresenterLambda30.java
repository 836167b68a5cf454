/*
 * Action1 that forwards each emitted RouteAddress, along with the captured presenter, to
 * RouteSetupPresenter.access$9600. A null address is passed through unchanged, since the cast
 * accepts null.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

import rx.functions.Action1;

final class RouteSetupPresenterLambda30 implements Action1 {
    private final RouteSetupPresenter presenter;

    private RouteSetupPresenterLambda30(RouteSetupPresenter routeSetupPresenter) {
        this.presenter = routeSetupPresenter;
    }

    public static Action1 create(RouteSetupPresenter routeSetupPresenter) {
        return new RouteSetupPresenterLambda30(routeSetupPresenter);
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.access$9600(this.presenter, (RouteAddress) obj);
    }
}
