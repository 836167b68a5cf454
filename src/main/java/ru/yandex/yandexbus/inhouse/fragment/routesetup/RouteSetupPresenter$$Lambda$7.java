/*
 * Wraps the static Throwable handler lambda$setupRouteFlow$2 as an RxJava Action1; it captures no
 * state, so lambdaFactory$ returns one shared instance every time.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;


import rx.functions.Action1;

final /* synthetic */ class RouteSetupPresenter$$Lambda$7 implements Action1 {
    private static final RouteSetupPresenter$$Lambda$7 instance = new RouteSetupPresenter$$Lambda$7();

    private RouteSetupPresenter$$Lambda$7() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.lambda$setupRouteFlow$2((Throwable) obj);
    }
}
