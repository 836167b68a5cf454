/*
 * Func1 bound to the presenter given to create(). For each RouteAddress it receives, it returns
 * the value of RouteSetupPresenter.access$9200 called with that presenter and address. The result
 * is not inspected here.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

import rx.functions.Func1;

final class RouteSetupPresenterLambda38 implements Func1 {
    private final RouteSetupPresenter presenter;

    private RouteSetupPresenterLambda38(RouteSetupPresenter routeSetupPresenter) {
        this.presenter = routeSetupPresenter;
    }

    public static Func1 create(RouteSetupPresenter routeSetupPresenter) {
        return new RouteSetupPresenterLambda38(routeSetupPresenter);
    }

    @Override
    public Object call(Object obj) {
        return RouteSetupPresenter.access$9200(this.presenter, (RouteAddress) obj);
    }
}
