/*
 * Action1 bound to one presenter that receives a PedestrianRouteModel and passes it to the static
 * access$9700; the cast admits null and PedestrianRouteModel instances and throws
 * ClassCastException for anything else.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel;

import rx.functions.Action1;

final class EtaRouteVariantsPresenterLambda34 implements Action1 {
    private final EtaRouteVariantsPresenter presenter;

    private EtaRouteVariantsPresenterLambda34(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        this.presenter = etaRouteVariantsPresenter;
    }

    public static Action1 create(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        return new EtaRouteVariantsPresenterLambda34(etaRouteVariantsPresenter);
    }

    @Override
    public void call(Object obj) {
        EtaRouteVariantsPresenter.access$9700(this.presenter, (PedestrianRouteModel) obj);
    }
}
