/*
 * Action1 bound to one presenter for data-less Void signals, forwarding each to access$8400; as
 * Void has no instances, only null passes the cast, and any other value throws ClassCastException.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import rx.functions.Action1;

final class EtaRouteVariantsPresenterLambda27 implements Action1 {
    private final EtaRouteVariantsPresenter presenter;

    private EtaRouteVariantsPresenterLambda27(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        this.presenter = etaRouteVariantsPresenter;
    }

    public static Action1 create(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        return new EtaRouteVariantsPresenterLambda27(etaRouteVariantsPresenter);
    }

    @Override
    public void call(Object obj) {
        EtaRouteVariantsPresenter.access$8400(this.presenter, (Void) obj);
    }
}
