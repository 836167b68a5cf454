/*
 * Shared, stateless Action1 that hands each received Throwable to
 * RouteSetupPresenter.access$10300. It keeps no presenter reference, so one instance is reused.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import rx.functions.Action1;

final class RouteSetupPresenterLambda36 implements Action1 {
    private static final RouteSetupPresenterLambda36 instance = new RouteSetupPresenterLambda36();

    private RouteSetupPresenterLambda36() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.access$10300((Throwable) obj);
    }
}
