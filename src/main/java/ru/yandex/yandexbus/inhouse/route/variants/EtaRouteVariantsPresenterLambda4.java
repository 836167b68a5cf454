/*
 * Action1 that stores each Pair it receives directly into the captured presenter's acceptAvoidPair
 * field, replacing whatever value was there before.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class EtaRouteVariantsPresenterLambda4 implements Action1 {
    private final EtaRouteVariantsPresenter presenter;

    private EtaRouteVariantsPresenterLambda4(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        this.presenter = etaRouteVariantsPresenter;
    }

    public static Action1 create(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        return new EtaRouteVariantsPresenterLambda4(etaRouteVariantsPresenter);
    }

    @Override
    public void call(Object obj) {
        // A null item sets the field to null, and because the field is written directly it must
        // stay visible within this package.
        this.presenter.acceptAvoidPair = (Pair) obj;
    }
}
