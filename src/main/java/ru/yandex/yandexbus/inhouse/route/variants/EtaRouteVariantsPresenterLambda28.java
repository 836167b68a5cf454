/*
 * Action1 that relays a Void event to access$8900 along with the captured presenter; the cast
 * accepts only null, because no Void object can exist, so a non-null item would throw.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import rx.functions.Action1;

final class EtaRouteVariantsPresenterLambda28 implements Action1 {
    private final EtaRouteVariantsPresenter presenter;

    private EtaRouteVariantsPresenterLambda28(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        this.presenter = etaRouteVariantsPresenter;
    }

    public static Action1 create(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        return new EtaRouteVariantsPresenterLambda28(etaRouteVariantsPresenter);
    }

    @Override
    public void call(Object obj) {
        EtaRouteVariantsPresenter.access$8900(this.presenter, (Void) obj);
    }
}
