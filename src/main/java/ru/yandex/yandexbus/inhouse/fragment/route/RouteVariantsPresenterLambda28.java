/*
 * Adapts a presenter-bound call to an RxJava Action0, running access$4600 on the captured
 * presenter each time the action fires.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import rx.functions.Action0;

final class RouteVariantsPresenterLambda28 implements Action0 {
    private final RouteVariantsPresenter presenter;

    private RouteVariantsPresenterLambda28(RouteVariantsPresenter routeVariantsPresenter) {
        this.presenter = routeVariantsPresenter;
    }

    public static Action0 create(RouteVariantsPresenter routeVariantsPresenter) {
        return new RouteVariantsPresenterLambda28(routeVariantsPresenter);
    }

    @Override
    public void call() {
        // The action takes no value, so the presenter is the only input the call gets.
        RouteVariantsPresenter.access$4600(this.presenter);
    }
}
