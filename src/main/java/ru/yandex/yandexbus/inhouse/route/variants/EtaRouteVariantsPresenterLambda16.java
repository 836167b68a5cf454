/*
 * Wraps one presenter as an RxJava Func1 that maps an error to a value: call casts its argument to
 * Throwable, so a non-null argument of any other type throws ClassCastException, and returns
 * access$6500's result for that presenter.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import rx.functions.Func1;

final class EtaRouteVariantsPresenterLambda16 implements Func1 {
    private final EtaRouteVariantsPresenter presenter;

    private EtaRouteVariantsPresenterLambda16(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        this.presenter = etaRouteVariantsPresenter;
    }

    public static Func1 create(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        return new EtaRouteVariantsPresenterLambda16(etaRouteVariantsPresenter);
    }

    @Override
    public Object call(Object obj) {
        return EtaRouteVariantsPresenter.access$6500(this.presenter, (Throwable) obj);
    }
}
