/*
 * Wraps an EtaRouteVariantsPresenter as an RxJava Action1: each emitted item is cast to List and
 * passed, with the stored presenter, to EtaRouteVariantsPresenter.access$5700.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import java.util.List;

import rx.functions.Action1;

final class EtaRouteVariantsPresenterLambda9 implements Action1 {
    private final EtaRouteVariantsPresenter presenter;

    private EtaRouteVariantsPresenterLambda9(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        this.presenter = etaRouteVariantsPresenter;
    }

    /**
     * The constructor is private, so instances are made only here; a non-List item makes call
     * throw ClassCastException.
     */
    public static Action1 create(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        return new EtaRouteVariantsPresenterLambda9(etaRouteVariantsPresenter);
    }

    @Override
    public void call(Object obj) {
        EtaRouteVariantsPresenter.access$5700(this.presenter, (List) obj);
    }
}
