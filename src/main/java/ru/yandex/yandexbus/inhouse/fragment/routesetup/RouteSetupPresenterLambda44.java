/*
 * Action1 that passes each received Pair, with the captured presenter, to
 * RouteSetupPresenter.access$7600. Any item that is not a Pair fails the cast with
 * ClassCastException before that call is made.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class RouteSetupPresenterLambda44 implements Action1 {
    private final RouteSetupPresenter presenter;

    private RouteSetupPresenterLambda44(RouteSetupPresenter routeSetupPresenter) {
        this.presenter = routeSetupPresenter;
    }

    public static Action1 create(RouteSetupPresenter routeSetupPresenter) {
        return new RouteSetupPresenterLambda44(routeSetupPresenter);
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.access$7600(this.presenter, (Pair) obj);
    }
}
