/*
 * Stateless Action1 that forwards each Throwable to RouteSetupPresenter.access$7700. A single
 * shared instance is returned by every create() call.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import rx.functions.Action1;

final class RouteSetupPresenterLambda45 implements Action1 {
    private static final RouteSetupPresenterLambda45 instance = new RouteSetupPresenterLambda45();

    private RouteSetupPresenterLambda45() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.access$7700((Throwable) obj);
    }
}
