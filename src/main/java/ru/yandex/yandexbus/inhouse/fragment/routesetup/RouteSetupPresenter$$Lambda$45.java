/*
 * Wraps the static Throwable handler lambda$setupRouteFlow$7 as an RxJava Action1; it captures no
 * state, so lambdaFactory$ returns one shared instance every time.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;


import rx.functions.Action1;

final /* synthetic */ class RouteSetupPresenter$$Lambda$45 implements Action1 {
    private static final RouteSetupPresenter$$Lambda$45 instance = new RouteSetupPresenter$$Lambda$45();

    private RouteSetupPresenter$$Lambda$45() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.lambda$setupRouteFlow$7((Throwable) obj);
    }
}
