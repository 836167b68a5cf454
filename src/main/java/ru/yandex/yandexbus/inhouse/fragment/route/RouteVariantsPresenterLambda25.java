/*
 * Adapts a presenter-bound call to an RxJava Action1, passing each emitted PositionedRouteModel
 * with the presenter to access$8400.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import rx.functions.Action1;

final class RouteVariantsPresenterLambda25 implements Action1 {
    private final RouteVariantsPresenter presenter;

    private RouteVariantsPresenterLambda25(RouteVariantsPresenter routeVariantsPresenter) {
        this.presenter = routeVariantsPresenter;
    }

    public static Action1 create(RouteVariantsPresenter routeVariantsPresenter) {
        return new RouteVariantsPresenterLambda25(routeVariantsPresenter);
    }

    @Override
    public void call(Object obj) {
        // The value is cast to PositionedRouteModel, so any other emitted type fails with
        // ClassCastException.
        RouteVariantsPresenter.access$8400(this.presenter, (PositionedRouteModel) obj);
    }
}
