/*
 * Stateless, shared Func1 that maps a mapkit Location to its position.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import com.yandex.mapkit.location.Location;

import rx.functions.Func1;

final class RouteSetupPresenterLambda4 implements Func1 {
    private static final RouteSetupPresenterLambda4 instance = new RouteSetupPresenterLambda4();

    private RouteSetupPresenterLambda4() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // A null Location throws NullPointerException here, because getPosition is called on it
        // directly.
        return ((Location) obj).getPosition();
    }
}
