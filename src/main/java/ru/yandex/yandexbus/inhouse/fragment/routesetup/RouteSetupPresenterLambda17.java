/*
 * Wraps the captured RouteSetupContract.View as an RxJava Action1 that passes each received
 * RouteAddress to showPointB. A null item still reaches the view, because casting null succeeds.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

import rx.functions.Action1;

final class RouteSetupPresenterLambda17 implements Action1 {
    private final RouteSetupContract.View view;

    private RouteSetupPresenterLambda17(RouteSetupContract.View view) {
        this.view = view;
    }

    public static Action1 create(RouteSetupContract.View view) {
        return new RouteSetupPresenterLambda17(view);
    }

    @Override
    public void call(Object obj) {
        this.view.showPointB((RouteAddress) obj);
    }
}
