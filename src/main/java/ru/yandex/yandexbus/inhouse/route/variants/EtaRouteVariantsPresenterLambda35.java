/*
 * Action1 that opens a taxi route: each item, cast to TaxiRouteModel, is passed straight to the
 * captured navigator's openTaxiRoute without going through the presenter.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel;

import rx.functions.Action1;

final class EtaRouteVariantsPresenterLambda35 implements Action1 {
    /**
     * Holds the navigator rather than a presenter, so each call's effect comes from this navigator
     * alone.
     */
    private final EtaRouteVariantsContract.Navigator navigator;

    private EtaRouteVariantsPresenterLambda35(EtaRouteVariantsContract.Navigator navigator) {
        this.navigator = navigator;
    }

    public static Action1 create(EtaRouteVariantsContract.Navigator navigator) {
        return new EtaRouteVariantsPresenterLambda35(navigator);
    }

    @Override
    public void call(Object obj) {
        this.navigator.openTaxiRoute((TaxiRouteModel) obj);
    }
}
