/*
 * Stateless Func1 that maps a RouteItem through RouteSetupPresenter.access$5900 and returns
 * whatever that call yields.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import ru.yandex.yandexbus.inhouse.favorites.routes.model.RouteItem;

import rx.functions.Func1;

final class RouteSetupPresenterLambda19 implements Func1 {
    /**
     * Because the function holds no state, one shared instance serves every caller, and create()
     * never allocates.
     */
    private static final RouteSetupPresenterLambda19 instance = new RouteSetupPresenterLambda19();

    private RouteSetupPresenterLambda19() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return RouteSetupPresenter.access$5900((RouteItem) obj);
    }
}
