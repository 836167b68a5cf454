/*
 * Shared stateless Action1 that passes each received Throwable to the static access$4800 routine.
 * create returns the single instance built when the class is loaded.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import rx.functions.Action1;

final class RouteSetupPresenterLambda8 implements Action1 {
    private static final RouteSetupPresenterLambda8 instance = new RouteSetupPresenterLambda8();

    private RouteSetupPresenterLambda8() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.access$4800((Throwable) obj);
    }
}
