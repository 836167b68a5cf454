/*
 * Func1 bound to one presenter that turns a data-less Void signal into a value by returning
 * access$7700's result; since Void has no instances, only a null argument survives the cast.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import rx.functions.Func1;

final class EtaRouteVariantsPresenterLambda24 implements Func1 {
    private final EtaRouteVariantsPresenter presenter;

    private EtaRouteVariantsPresenterLambda24(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        this.presenter = etaRouteVariantsPresenter;
    }

    public static Func1 create(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        return new EtaRouteVariantsPresenterLambda24(etaRouteVariantsPresenter);
    }

    @Override
    public Object call(Object obj) {
        return EtaRouteVariantsPresenter.access$7700(this.presenter, (Void) obj);
    }
}
