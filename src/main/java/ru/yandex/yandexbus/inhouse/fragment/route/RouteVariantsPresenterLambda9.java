/*
 * Adapts a presenter-bound call to an RxJava Action1 that passes each emitted
 * RouteVariantsContract.View.RouteTab, with the presenter, to access$5800.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import rx.functions.Action1;

final class RouteVariantsPresenterLambda9 implements Action1 {
    private final RouteVariantsPresenter presenter;

    private RouteVariantsPresenterLambda9(RouteVariantsPresenter routeVariantsPresenter) {
        this.presenter = routeVariantsPresenter;
    }

    public static Action1 create(RouteVariantsPresenter routeVariantsPresenter) {
        return new RouteVariantsPresenterLambda9(routeVariantsPresenter);
    }

    @Override
    public void call(Object obj) {
        // The value is cast to RouteTab, so any other emitted type fails with ClassCastException.
        RouteVariantsPresenter.access$5800(this.presenter, (RouteVariantsContract.View.RouteTab) obj);
    }
}
