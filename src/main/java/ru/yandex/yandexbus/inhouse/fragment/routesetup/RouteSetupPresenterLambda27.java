/*
 * Action1 that binds the captured presenter, so each AddressHistoryItem it receives goes to
 * RouteSetupPresenter.access$8900 along with that presenter. Every create() call builds a new
 * wrapper, which means two calls yield two distinct objects.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import ru.yandex.yandexbus.inhouse.fragment.routesetup.item.AddressHistoryItem;

import rx.functions.Action1;

final class RouteSetupPresenterLambda27 implements Action1 {
    private final RouteSetupPresenter presenter;

    private RouteSetupPresenterLambda27(RouteSetupPresenter routeSetupPresenter) {
        this.presenter = routeSetupPresenter;
    }

    public static Action1 create(RouteSetupPresenter routeSetupPresenter) {
        return new RouteSetupPresenterLambda27(routeSetupPresenter);
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.access$8900(this.presenter, (AddressHistoryItem) obj);
    }
}
