/*
 * Stateless Action1 that hands each Throwable to the static onUserLocationAddressError. With
 * nothing captured, one shared instance serves every caller of lambdaFactory$.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;


import rx.functions.Action1;

final class RouteSetupPresenter$$Lambda$24 implements Action1 {
    private static final RouteSetupPresenter$$Lambda$24 instance = new RouteSetupPresenter$$Lambda$24();

    private RouteSetupPresenter$$Lambda$24() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.onUserLocationAddressError((Throwable) obj);
    }
}
