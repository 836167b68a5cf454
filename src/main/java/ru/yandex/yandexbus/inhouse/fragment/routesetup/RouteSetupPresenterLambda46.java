/*
 * Adapts the presenter's access$7100 routine to an RxJava Func1, so that each emitted value is
 * cast to RouteAddress and replaced by whatever access$7100 returns for this presenter and that
 * address.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

import rx.functions.Func1;

final class RouteSetupPresenterLambda46 implements Func1 {
    private final RouteSetupPresenter presenter;

    private RouteSetupPresenterLambda46(RouteSetupPresenter routeSetupPresenter) {
        this.presenter = routeSetupPresenter;
    }

    public static Func1 create(RouteSetupPresenter routeSetupPresenter) {
        return new RouteSetupPresenterLambda46(routeSetupPresenter);
    }

    @Override
    public Object call(Object obj) {
        // An input that is not a RouteAddress throws ClassCastException at this cast.
        return RouteSetupPresenter.access$7100(this.presenter, (RouteAddress) obj);
    }
}
