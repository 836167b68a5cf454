/*
 * Shared stateless Action1 that forwards each Throwable it receives to the static access$6500
 * routine. create always returns the one instance built when the class loads.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import rx.functions.Action1;

final class RouteSetupPresenterLambda51 implements Action1 {
    private static final RouteSetupPresenterLambda51 instance = new RouteSetupPresenterLambda51();

    private RouteSetupPresenterLambda51() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.access$6500((Throwable) obj);
    }
}
