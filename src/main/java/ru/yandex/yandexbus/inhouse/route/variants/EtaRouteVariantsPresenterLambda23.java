/*
 * Action1 bound to one presenter for signals that carry no data: call casts its argument to Void
 * and forwards it to access$7600.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import rx.functions.Action1;

final class EtaRouteVariantsPresenterLambda23 implements Action1 {
    private final EtaRouteVariantsPresenter presenter;

    private EtaRouteVariantsPresenterLambda23(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        this.presenter = etaRouteVariantsPresenter;
    }

    public static Action1 create(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        return new EtaRouteVariantsPresenterLambda23(etaRouteVariantsPresenter);
    }

    @Override
    public void call(Object obj) {
        // Void has no instances, so only null passes this cast; any non-null item would throw
        // ClassCastException.
        EtaRouteVariantsPresenter.access$7600(this.presenter, (Void) obj);
    }
}
