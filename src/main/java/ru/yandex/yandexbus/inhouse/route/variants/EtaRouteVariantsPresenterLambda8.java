/*
 * Wraps an EtaRouteVariantsPresenter as an RxJava Func1 that casts each item to Void and returns
 * whatever EtaRouteVariantsPresenter.access$5500 returns for it.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import rx.functions.Func1;

final class EtaRouteVariantsPresenterLambda8 implements Func1 {
    private final EtaRouteVariantsPresenter presenter;

    private EtaRouteVariantsPresenterLambda8(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        this.presenter = etaRouteVariantsPresenter;
    }

    public static Func1 create(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        return new EtaRouteVariantsPresenterLambda8(etaRouteVariantsPresenter);
    }

    @Override
    public Object call(Object obj) {
        // The result goes back unchanged into the Rx chain that applied this function.
        return EtaRouteVariantsPresenter.access$5500(this.presenter, (Void) obj);
    }
}
