/*
 * Action1 bound to one presenter that receives a MasstransitRouteModel and passes it to the static
 * access$9600; the cast admits null and MasstransitRouteModel instances and throws
 * ClassCastException for anything else.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;

import rx.functions.Action1;

final class EtaRouteVariantsPresenterLambda33 implements Action1 {
    private final EtaRouteVariantsPresenter presenter;

    private EtaRouteVariantsPresenterLambda33(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        this.presenter = etaRouteVariantsPresenter;
    }

    public static Action1 create(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        return new EtaRouteVariantsPresenterLambda33(etaRouteVariantsPresenter);
    }

    @Override
    public void call(Object obj) {
        EtaRouteVariantsPresenter.access$9600(this.presenter, (MasstransitRouteModel) obj);
    }
}
