/*
 * Wraps the static no-argument method lambda$setupRouteFlow$6 as an RxJava Action0; it holds no
 * state, so lambdaFactory$ returns one shared instance every time.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;


import rx.functions.Action0;

final /* synthetic */ class RouteSetupPresenter$$Lambda$44 implements Action0 {
    private static final RouteSetupPresenter$$Lambda$44 instance = new RouteSetupPresenter$$Lambda$44();

    private RouteSetupPresenter$$Lambda$44() {
    }

    public static Action0 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call() {
        RouteSetupPresenter.lambda$setupRouteFlow$6();
    }
}
