/*
 * Action1 that forwards each Location to publishPosition on the presenter captured by
 * lambdaFactory$. A new instance is made per call, and each is tied to exactly one presenter.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;

import com.yandex.mapkit.location.Location;


import rx.functions.Action1;

final class RouteSetupPresenter$$Lambda$4 implements Action1 {
    private final RouteSetupPresenter arg$1;

    private RouteSetupPresenter$$Lambda$4(RouteSetupPresenter routeSetupPresenter) {
        this.arg$1 = routeSetupPresenter;
    }

    public static Action1 lambdaFactory$(RouteSetupPresenter presenter) {
        return new RouteSetupPresenter$$Lambda$4(presenter);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.publishPosition((Location) obj);
    }
}
