/*
 * Action1 that forwards each emitted Pair, together with the presenter captured at creation, to
 * RouteSetupPresenter.access$8500. Only the cast to the raw Pair type is checked; the types of its
 * contents are not.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class RouteSetupPresenterLambda41 implements Action1 {
    private final RouteSetupPresenter presenter;

    private RouteSetupPresenterLambda41(RouteSetupPresenter routeSetupPresenter) {
        this.presenter = routeSetupPresenter;
    }

    public static Action1 create(RouteSetupPresenter routeSetupPresenter) {
        return new RouteSetupPresenterLambda41(routeSetupPresenter);
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.access$8500(this.presenter, (Pair) obj);
    }
}
