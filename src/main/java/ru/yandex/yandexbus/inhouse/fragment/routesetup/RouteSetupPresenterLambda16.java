/*
 * Wraps the captured RouteSetupContract.View as an RxJava Action1 so that every RouteAddress it
 * receives is handed to showPointA. An item of another type fails the cast with
 * ClassCastException.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

import rx.functions.Action1;

final class RouteSetupPresenterLambda16 implements Action1 {
    private final RouteSetupContract.View view;

    private RouteSetupPresenterLambda16(RouteSetupContract.View view) {
        this.view = view;
    }

    public static Action1 create(RouteSetupContract.View view) {
        return new RouteSetupPresenterLambda16(view);
    }

    @Override
    public void call(Object obj) {
        this.view.showPointA((RouteAddress) obj);
    }
}
