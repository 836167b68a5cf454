/*
 * Hands each RouteItem it receives, together with the presenter fixed at creation, to
 * RouteSetupPresenter.access$9400. Items that are not RouteItem fail the cast with
 * ClassCastException before the presenter is reached.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import ru.yandex.yandexbus.inhouse.favorites.routes.model.RouteItem;

import rx.functions.Action1;

final class RouteSetupPresenterLambda28 implements Action1 {
    private final RouteSetupPresenter presenter;

    private RouteSetupPresenterLambda28(RouteSetupPresenter routeSetupPresenter) {
        this.presenter = routeSetupPresenter;
    }

    public static Action1 create(RouteSetupPresenter routeSetupPresenter) {
        return new RouteSetupPresenterLambda28(routeSetupPresenter);
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.access$9400(this.presenter, (RouteItem) obj);
    }
}
