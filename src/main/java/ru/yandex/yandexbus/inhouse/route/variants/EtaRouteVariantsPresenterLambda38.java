/*
 * Action1 bound to one presenter that passes each RouteAddress it receives, with that presenter,
 * to the static access$9200; a null address passes the cast, any other non-null type throws
 * ClassCastException.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

import rx.functions.Action1;

final class EtaRouteVariantsPresenterLambda38 implements Action1 {
    private final EtaRouteVariantsPresenter presenter;

    private EtaRouteVariantsPresenterLambda38(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        this.presenter = etaRouteVariantsPresenter;
    }

    public static Action1 create(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        return new EtaRouteVariantsPresenterLambda38(etaRouteVariantsPresenter);
    }

    @Override
    public void call(Object obj) {
        EtaRouteVariantsPresenter.access$9200(this.presenter, (RouteAddress) obj);
    }
}
