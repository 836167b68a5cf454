/*
 * Binds a RouteVariantsPresenter into an RxJava Func1 that maps each emitted RouteModel through
 * access$4100 with that presenter.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

import rx.functions.Func1;

final class RouteVariantsPresenterLambda3 implements Func1 {
    private final RouteVariantsPresenter presenter;

    private RouteVariantsPresenterLambda3(RouteVariantsPresenter routeVariantsPresenter) {
        this.presenter = routeVariantsPresenter;
    }

    public static Func1 create(RouteVariantsPresenter routeVariantsPresenter) {
        return new RouteVariantsPresenterLambda3(routeVariantsPresenter);
    }

    @Override
    public Object call(Object obj) {
        // The value is cast to RouteModel, so any other emitted type fails with ClassCastException
        // before the presenter is reached.
        return RouteVariantsPresenter.access$4100(this.presenter, (RouteModel) obj);
    }
}
