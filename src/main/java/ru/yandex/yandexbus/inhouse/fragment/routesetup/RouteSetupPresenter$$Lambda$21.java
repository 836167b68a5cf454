/*
 * Holds a presenter and a Point and, when given an rx Emitter, calls submitAddressSearch with
 * both. The point is fixed per instance, so each search point needs its own instance from
 * lambdaFactory$.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;

import com.yandex.mapkit.geometry.Point;


import rx.Emitter;
import rx.functions.Action1;

final class RouteSetupPresenter$$Lambda$21 implements Action1 {
    private final RouteSetupPresenter arg$1;
    private final Point arg$2;

    private RouteSetupPresenter$$Lambda$21(RouteSetupPresenter routeSetupPresenter, Point point) {
        this.arg$1 = routeSetupPresenter;
        this.arg$2 = point;
    }

    public static Action1 lambdaFactory$(RouteSetupPresenter presenter, Point point) {
        return new RouteSetupPresenter$$Lambda$21(presenter, point);
    }

    @Override
    public void call(Object obj) {
        // The Point comes from construction and the Emitter from the caller; a non-Emitter
        // argument throws ClassCastException.
        this.arg$1.submitAddressSearch(this.arg$2, (Emitter) obj);
    }
}
