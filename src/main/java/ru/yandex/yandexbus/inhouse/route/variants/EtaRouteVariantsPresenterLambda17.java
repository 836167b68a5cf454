/*
 * Wraps one presenter as an RxJava Action1 that receives a TimeLimitation and hands it, together
 * with the presenter, to the static access$6900; call returns nothing to its caller.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import ru.yandex.yandexbus.inhouse.repos.TimeLimitation;

import rx.functions.Action1;

final class EtaRouteVariantsPresenterLambda17 implements Action1 {
    private final EtaRouteVariantsPresenter presenter;

    private EtaRouteVariantsPresenterLambda17(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        this.presenter = etaRouteVariantsPresenter;
    }

    public static Action1 create(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        return new EtaRouteVariantsPresenterLambda17(etaRouteVariantsPresenter);
    }

    @Override
    public void call(Object obj) {
        // A non-null argument of another type fails this cast with ClassCastException before the
        // presenter is reached.
        EtaRouteVariantsPresenter.access$6900(this.presenter, (TimeLimitation) obj);
    }
}
