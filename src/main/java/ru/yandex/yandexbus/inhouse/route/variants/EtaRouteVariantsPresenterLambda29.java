/*
 * Action1 holding one presenter whose call hands a Void signal to the static access$9100; nothing
 * is returned to the caller, and a non-null argument would fail the Void cast with
 * ClassCastException.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import rx.functions.Action1;

final class EtaRouteVariantsPresenterLambda29 implements Action1 {
    private final EtaRouteVariantsPresenter presenter;

    private EtaRouteVariantsPresenterLambda29(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        this.presenter = etaRouteVariantsPresenter;
    }

    public static Action1 create(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        return new EtaRouteVariantsPresenterLambda29(etaRouteVariantsPresenter);
    }

    @Override
    public void call(Object obj) {
        EtaRouteVariantsPresenter.access$9100(this.presenter, (Void) obj);
    }
}
