/*
 * Passes each RouteAddress from a stream to onUserLocationAddress on the presenter captured by
 * lambdaFactory$. Each call to the factory allocates a new Action1 holding that presenter, and
 * every item is cast to RouteAddress first.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;


import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

import rx.functions.Action1;

final class RouteSetupPresenter$$Lambda$23 implements Action1 {
    private final RouteSetupPresenter arg$1;

    private RouteSetupPresenter$$Lambda$23(RouteSetupPresenter routeSetupPresenter) {
        this.arg$1 = routeSetupPresenter;
    }

    public static Action1 lambdaFactory$(RouteSetupPresenter presenter) {
        return new RouteSetupPresenter$$Lambda$23(presenter);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.onUserLocationAddress((RouteAddress) obj);
    }
}
