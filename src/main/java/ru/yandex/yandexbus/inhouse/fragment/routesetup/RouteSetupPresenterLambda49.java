/*
 * Shared stateless Action1 that passes each received Throwable to the static access$7300 routine.
 * Any input that is not a Throwable fails at the cast.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import rx.functions.Action1;

final class RouteSetupPresenterLambda49 implements Action1 {
    private static final RouteSetupPresenterLambda49 instance = new RouteSetupPresenterLambda49();

    private RouteSetupPresenterLambda49() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.access$7300((Throwable) obj);
    }
}
