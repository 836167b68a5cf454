/*
 * Stateless Action1 that passes every Throwable it receives to RouteSetupPresenter.access$9100.
 * Only one instance exists, and create() returns it.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import rx.functions.Action1;

final class RouteSetupPresenterLambda37 implements Action1 {
    private static final RouteSetupPresenterLambda37 instance = new RouteSetupPresenterLambda37();

    private RouteSetupPresenterLambda37() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.access$9100((Throwable) obj);
    }
}
