/*
 * Adapts RouteSetupPresenter.applyDestinationPair to an RxJava Action1 bound to one presenter, so
 * each Pair that reaches this callback is applied to that presenter.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;

import android.support.v4.util.Pair;


import rx.functions.Action1;

final /* synthetic */ class RouteSetupPresenter$$Lambda$42 implements Action1 {
    private final RouteSetupPresenter arg$1;

    private RouteSetupPresenter$$Lambda$42(RouteSetupPresenter routeSetupPresenter) {
        this.arg$1 = routeSetupPresenter;
    }

    public static Action1 lambdaFactory$(RouteSetupPresenter routeSetupPresenter) {
        return new RouteSetupPresenter$$Lambda$42(routeSetupPresenter);
    }

    @Override
    public void call(Object obj) {
        // The cast is unchecked, so an item that is not a Pair throws ClassCastException before
        // the presenter is reached.
        this.arg$1.applyDestinationPair((Pair) obj);
    }
}
