/*
 * Wraps an EtaRouteVariantsPresenter as an RxJava Action1: each emitted item is cast to Void and
 * passed, with the stored presenter, to EtaRouteVariantsPresenter.access$4900.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import rx.functions.Action1;

final class EtaRouteVariantsPresenterLambda7 implements Action1 {
    private final EtaRouteVariantsPresenter presenter;

    private EtaRouteVariantsPresenterLambda7(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        this.presenter = etaRouteVariantsPresenter;
    }

    /**
     * The constructor is private, so instances are made only through this method.
     */
    public static Action1 create(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        return new EtaRouteVariantsPresenterLambda7(etaRouteVariantsPresenter);
    }

    @Override
    public void call(Object obj) {
        EtaRouteVariantsPresenter.access$4900(this.presenter, (Void) obj);
    }
}
