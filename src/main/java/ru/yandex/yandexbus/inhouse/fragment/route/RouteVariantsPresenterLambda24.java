/*
 * Adapts a presenter-bound call to an RxJava Action1, passing each emitted PositionedRouteModel
 * with the presenter to access$8300.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import rx.functions.Action1;

final class RouteVariantsPresenterLambda24 implements Action1 {
    private final RouteVariantsPresenter presenter;

    private RouteVariantsPresenterLambda24(RouteVariantsPresenter routeVariantsPresenter) {
        this.presenter = routeVariantsPresenter;
    }

    public static Action1 create(RouteVariantsPresenter routeVariantsPresenter) {
        return new RouteVariantsPresenterLambda24(routeVariantsPresenter);
    }

    @Override
    public void call(Object obj) {
        // The value is cast to PositionedRouteModel, so any other emitted type fails with
        // ClassCastException.
        RouteVariantsPresenter.access$8300(this.presenter, (PositionedRouteModel) obj);
    }
}
