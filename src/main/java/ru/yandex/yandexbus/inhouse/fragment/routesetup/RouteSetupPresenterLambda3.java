/*
 * Stateless Func1 that maps a mapkit Location through RouteSetupPresenter.access$4200 and returns
 * the result.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import com.yandex.mapkit.location.Location;

import rx.functions.Func1;

final class RouteSetupPresenterLambda3 implements Func1 {
    /**
     * One shared instance is returned from every create() call.
     */
    private static final RouteSetupPresenterLambda3 instance = new RouteSetupPresenterLambda3();

    private RouteSetupPresenterLambda3() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return RouteSetupPresenter.access$4200((Location) obj);
    }
}
