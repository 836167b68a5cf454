/*
 * Shared stateless Action0 whose call runs the static, argument-free access$6400 routine. create
 * hands out the single instance built when the class loads.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import rx.functions.Action0;

final class RouteSetupPresenterLambda50 implements Action0 {
    private static final RouteSetupPresenterLambda50 instance = new RouteSetupPresenterLambda50();

    private RouteSetupPresenterLambda50() {
    }

    public static Action0 create() {
        return instance;
    }

    @Override
    public void call() {
        RouteSetupPresenter.access$6400();
    }
}
