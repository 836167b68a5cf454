/*
 * Shared stateless RxJava Action1 that forwards each Void signal to the static
 * RouteVariantsPresenter.access$4200.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import rx.functions.Action1;

final class RouteVariantsPresenterLambda4 implements Action1 {
    private static final RouteVariantsPresenterLambda4 instance = new RouteVariantsPresenterLambda4();

    private RouteVariantsPresenterLambda4() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // The only value a Void can hold is null, so the argument carries no data.
        RouteVariantsPresenter.access$4200((Void) obj);
    }
}
