/*
 * Captures a single RouteModel, not a presenter, and maps each emitted RelativeRect through
 * RouteVariantsPresenter.access$4900 together with that route.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.view.RelativeRect;

import rx.functions.Func1;

final class RouteVariantsPresenterLambda27 implements Func1 {
    /**
     * The same route is paired with every rectangle this function receives, so a different route
     * needs a new adapter from create.
     */
    private final RouteModel routeModel;

    private RouteVariantsPresenterLambda27(RouteModel routeModel) {
        this.routeModel = routeModel;
    }

    public static Func1 create(RouteModel routeModel) {
        return new RouteVariantsPresenterLambda27(routeModel);
    }

    @Override
    public Object call(Object obj) {
        return RouteVariantsPresenter.access$4900(this.routeModel, (RelativeRect) obj);
    }
}
