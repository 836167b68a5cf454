/*
 * Action0 bound to one presenter: call takes no argument and invokes the static access$8300 with
 * that presenter, so it can be used wherever RxJava expects a no-argument callback.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import rx.functions.Action0;

final class EtaRouteVariantsPresenterLambda40 implements Action0 {
    private final EtaRouteVariantsPresenter presenter;

    private EtaRouteVariantsPresenterLambda40(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        this.presenter = etaRouteVariantsPresenter;
    }

    public static Action0 create(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        return new EtaRouteVariantsPresenterLambda40(etaRouteVariantsPresenter);
    }

    @Override
    public void call() {
        EtaRouteVariantsPresenter.access$8300(this.presenter);
    }
}
