/*
 * Action1 bound to one presenter that forwards each Integer it receives to the static access$7200
 * together with that presenter; each create call builds a separate wrapper around the presenter it
 * is given.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import rx.functions.Action1;

final class EtaRouteVariantsPresenterLambda19 implements Action1 {
    private final EtaRouteVariantsPresenter presenter;

    private EtaRouteVariantsPresenterLambda19(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        this.presenter = etaRouteVariantsPresenter;
    }

    public static Action1 create(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        return new EtaRouteVariantsPresenterLambda19(etaRouteVariantsPresenter);
    }

    @Override
    public void call(Object obj) {
        EtaRouteVariantsPresenter.access$7200(this.presenter, (Integer) obj);
    }
}
