/*
 * Binds one RouteVariantsPresenter into an RxJava Func1, so each RouteModel emitted upstream is
 * mapped through access$3300 together with that presenter.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

import rx.functions.Func1;

final class RouteVariantsPresenterLambda2 implements Func1 {
    /**
     * Captured at creation, so a new adapter is needed for each presenter, unlike the shared
     * stateless adapters.
     */
    private final RouteVariantsPresenter presenter;

    private RouteVariantsPresenterLambda2(RouteVariantsPresenter routeVariantsPresenter) {
        this.presenter = routeVariantsPresenter;
    }

    public static Func1 create(RouteVariantsPresenter routeVariantsPresenter) {
        return new RouteVariantsPresenterLambda2(routeVariantsPresenter);
    }

    @Override
    public Object call(Object obj) {
        return RouteVariantsPresenter.access$3300(this.presenter, (RouteModel) obj);
    }
}
