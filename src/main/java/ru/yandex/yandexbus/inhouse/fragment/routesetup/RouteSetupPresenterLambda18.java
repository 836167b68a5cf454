/*
 * Forwards each Boolean sent to this Action1, together with the captured presenter, to
 * RouteSetupPresenter.access$5800. Only Boolean or null items pass the cast; any other type throws
 * ClassCastException.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import rx.functions.Action1;

final class RouteSetupPresenterLambda18 implements Action1 {
    private final RouteSetupPresenter presenter;

    private RouteSetupPresenterLambda18(RouteSetupPresenter routeSetupPresenter) {
        this.presenter = routeSetupPresenter;
    }

    public static Action1 create(RouteSetupPresenter routeSetupPresenter) {
        return new RouteSetupPresenterLambda18(routeSetupPresenter);
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.access$5800(this.presenter, (Boolean) obj);
    }
}
