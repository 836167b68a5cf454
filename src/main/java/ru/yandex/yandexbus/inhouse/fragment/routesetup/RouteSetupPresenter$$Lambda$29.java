/*
 * Action1 that calls the captured presenter's launchRoute with a String fixed by lambdaFactory$
 * and each emitted Pair. The string is set per instance, so each distinct value needs its own
 * instance.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;

import android.support.v4.util.Pair;


import rx.functions.Action1;

final class RouteSetupPresenter$$Lambda$29 implements Action1 {
    private final RouteSetupPresenter arg$1;
    private final String arg$2;

    private RouteSetupPresenter$$Lambda$29(RouteSetupPresenter routeSetupPresenter, String str) {
        this.arg$1 = routeSetupPresenter;
        this.arg$2 = str;
    }

    public static Action1 lambdaFactory$(RouteSetupPresenter presenter, String clickRef) {
        return new RouteSetupPresenter$$Lambda$29(presenter, clickRef);
    }

    @Override
    public void call(Object obj) {
        // The captured String always goes first and the emitted item second, cast to a raw Pair.
        this.arg$1.launchRoute(this.arg$2, (Pair) obj);
    }
}
