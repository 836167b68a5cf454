/*
 * Func2 bound to one presenter that combines two inputs: call casts its first argument to
 * PointType and its second to Boolean, then returns access$10300's result for the presenter and
 * both values.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import ru.yandex.yandexbus.inhouse.model.PointType;

import rx.functions.Func2;

final class EtaRouteVariantsPresenterLambda2 implements Func2 {
    private final EtaRouteVariantsPresenter presenter;

    private EtaRouteVariantsPresenterLambda2(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        this.presenter = etaRouteVariantsPresenter;
    }

    public static Func2 create(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        return new EtaRouteVariantsPresenterLambda2(etaRouteVariantsPresenter);
    }

    @Override
    public Object call(Object obj, Object obj2) {
        return EtaRouteVariantsPresenter.access$10300(this.presenter, (PointType) obj, (Boolean) obj2);
    }
}
