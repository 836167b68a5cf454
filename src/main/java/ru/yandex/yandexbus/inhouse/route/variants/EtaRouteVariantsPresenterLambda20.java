/*
 * Action1 bound to one presenter that passes each RouteAddress it receives, along with that
 * presenter, to the static access$7300.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

import rx.functions.Action1;

final class EtaRouteVariantsPresenterLambda20 implements Action1 {
    private final EtaRouteVariantsPresenter presenter;

    private EtaRouteVariantsPresenterLambda20(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        this.presenter = etaRouteVariantsPresenter;
    }

    public static Action1 create(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        return new EtaRouteVariantsPresenterLambda20(etaRouteVariantsPresenter);
    }

    @Override
    public void call(Object obj) {
        // The cast lets a null address through unchanged; only a non-null value of another type
        // throws ClassCastException here.
        EtaRouteVariantsPresenter.access$7300(this.presenter, (RouteAddress) obj);
    }
}
