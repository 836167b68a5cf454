/*
 * Adapts a presenter-bound call to an RxJava Action1 that passes each emitted support-library
 * Pair, together with the presenter, to access$5700.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class RouteVariantsPresenterLambda8 implements Action1 {
    private final RouteVariantsPresenter presenter;

    private RouteVariantsPresenterLambda8(RouteVariantsPresenter routeVariantsPresenter) {
        this.presenter = routeVariantsPresenter;
    }

    public static Action1 create(RouteVariantsPresenter routeVariantsPresenter) {
        return new RouteVariantsPresenterLambda8(routeVariantsPresenter);
    }

    @Override
    public void call(Object obj) {
        // The Pair is raw, so its element types are not checked here.
        RouteVariantsPresenter.access$5700(this.presenter, (Pair) obj);
    }
}
