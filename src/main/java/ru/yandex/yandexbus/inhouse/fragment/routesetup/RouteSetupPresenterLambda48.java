/*
 * Wraps a presenter in an RxJava Action1 that hands each emitted Pair to the presenter's
 * access$7200 routine.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class RouteSetupPresenterLambda48 implements Action1 {
    private final RouteSetupPresenter presenter;

    private RouteSetupPresenterLambda48(RouteSetupPresenter routeSetupPresenter) {
        this.presenter = routeSetupPresenter;
    }

    public static Action1 create(RouteSetupPresenter routeSetupPresenter) {
        // Each create call builds a new wrapper holding the given presenter.
        return new RouteSetupPresenterLambda48(routeSetupPresenter);
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.access$7200(this.presenter, (Pair) obj);
    }
}
