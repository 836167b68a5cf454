/*
 * Func1 bound to one presenter that passes its argument to access$10500 and returns the result.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

final class EtaRouteVariantsPresenterLambda5 implements Func1 {
    private final EtaRouteVariantsPresenter presenter;

    private EtaRouteVariantsPresenterLambda5(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        this.presenter = etaRouteVariantsPresenter;
    }

    public static Func1 create(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        return new EtaRouteVariantsPresenterLambda5(etaRouteVariantsPresenter);
    }

    @Override
    public Object call(Object obj) {
        // The argument is cast to ArrayList before being widened to List, so a List of any other
        // implementation throws ClassCastException; null still passes both casts.
        return EtaRouteVariantsPresenter.access$10500(this.presenter, (List) (ArrayList) obj);
    }
}
