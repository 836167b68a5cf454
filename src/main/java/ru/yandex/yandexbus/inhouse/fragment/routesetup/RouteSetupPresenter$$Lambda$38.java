/*
 * Action1 that delivers each emitted Pair to applyDeparturePair on the presenter captured by
 * lambdaFactory$. The Pair is passed as a raw type, so its element types are not checked here.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;

import android.support.v4.util.Pair;


import rx.functions.Action1;

final class RouteSetupPresenter$$Lambda$38 implements Action1 {
    private final RouteSetupPresenter arg$1;

    private RouteSetupPresenter$$Lambda$38(RouteSetupPresenter routeSetupPresenter) {
        this.arg$1 = routeSetupPresenter;
    }

    public static Action1 lambdaFactory$(RouteSetupPresenter presenter) {
        return new RouteSetupPresenter$$Lambda$38(presenter);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.applyDeparturePair((Pair) obj);
    }
}
