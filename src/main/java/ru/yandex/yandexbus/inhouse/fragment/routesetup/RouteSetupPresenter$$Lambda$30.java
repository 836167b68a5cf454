/*
 * Stateless Action1 that passes each Throwable to the static onLaunchRouteError. lambdaFactory$
 * returns the single shared instance, built once when the class loads, instead of allocating per
 * call.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;


import rx.functions.Action1;

final class RouteSetupPresenter$$Lambda$30 implements Action1 {
    private static final RouteSetupPresenter$$Lambda$30 instance = new RouteSetupPresenter$$Lambda$30();

    private RouteSetupPresenter$$Lambda$30() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.onLaunchRouteError((Throwable) obj);
    }
}
