/*
 * Func1 tied to one presenter. It returns RouteSetupPresenter.access$7500 applied to that
 * presenter and each incoming RouteAddress. Each create() call wraps its presenter in a separate
 * instance, while the presenter reference itself never changes.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

import rx.functions.Func1;

final class RouteSetupPresenterLambda42 implements Func1 {
    private final RouteSetupPresenter presenter;

    private RouteSetupPresenterLambda42(RouteSetupPresenter routeSetupPresenter) {
        this.presenter = routeSetupPresenter;
    }

    public static Func1 create(RouteSetupPresenter routeSetupPresenter) {
        return new RouteSetupPresenterLambda42(routeSetupPresenter);
    }

    @Override
    public Object call(Object obj) {
        return RouteSetupPresenter.access$7500(this.presenter, (RouteAddress) obj);
    }
}
