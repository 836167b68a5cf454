/*
 * Action1 that takes a Pair and passes it, with the captured presenter, to
 * RouteSetupPresenter.access$9900. The Pair's element types are not checked here; only the outer
 * cast to Pair is made.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class RouteSetupPresenterLambda35 implements Action1 {
    private final RouteSetupPresenter presenter;

    private RouteSetupPresenterLambda35(RouteSetupPresenter routeSetupPresenter) {
        this.presenter = routeSetupPresenter;
    }

    public static Action1 create(RouteSetupPresenter routeSetupPresenter) {
        return new RouteSetupPresenterLambda35(routeSetupPresenter);
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.access$9900(this.presenter, (Pair) obj);
    }
}
