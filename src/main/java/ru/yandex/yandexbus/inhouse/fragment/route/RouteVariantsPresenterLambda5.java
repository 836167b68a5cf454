/*
 * Adapts a presenter-bound call to an RxJava Action1 for Void signals, calling access$4300 with
 * the presenter on each emission.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import rx.functions.Action1;

final class RouteVariantsPresenterLambda5 implements Action1 {
    private final RouteVariantsPresenter presenter;

    private RouteVariantsPresenterLambda5(RouteVariantsPresenter routeVariantsPresenter) {
        this.presenter = routeVariantsPresenter;
    }

    public static Action1 create(RouteVariantsPresenter routeVariantsPresenter) {
        return new RouteVariantsPresenterLambda5(routeVariantsPresenter);
    }

    @Override
    public void call(Object obj) {
        // The only value a Void can hold is null, so each call conveys only that an event
        // happened.
        RouteVariantsPresenter.access$4300(this.presenter, (Void) obj);
    }
}
