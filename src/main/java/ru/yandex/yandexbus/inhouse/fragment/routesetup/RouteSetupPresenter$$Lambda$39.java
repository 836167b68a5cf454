/*
 * Stateless Action1 that routes each Throwable to the static onDepartureError. The single static
 * instance is built when the class loads and reused by lambdaFactory$.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;


import rx.functions.Action1;

final class RouteSetupPresenter$$Lambda$39 implements Action1 {
    private static final RouteSetupPresenter$$Lambda$39 instance = new RouteSetupPresenter$$Lambda$39();

    private RouteSetupPresenter$$Lambda$39() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.onDepartureError((Throwable) obj);
    }
}
