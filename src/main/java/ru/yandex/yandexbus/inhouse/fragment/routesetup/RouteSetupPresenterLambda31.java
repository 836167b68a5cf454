/*
 * Shared, stateless Action1 that logs each Throwable it receives at error level through Timber.
 * Passing a non-Throwable item throws ClassCastException.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import rx.functions.Action1;

import timber.log.Timber;

final class RouteSetupPresenterLambda31 implements Action1 {
    private static final RouteSetupPresenterLambda31 instance = new RouteSetupPresenterLambda31();

    private RouteSetupPresenterLambda31() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        Timber.e((Throwable) obj);
    }
}
