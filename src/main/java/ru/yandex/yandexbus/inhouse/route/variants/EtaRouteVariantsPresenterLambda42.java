/*
 * Stateless Func2 kept as one shared instance; call casts its first argument to Pair and its
 * second to Map.Entry and returns access$4300's result for the two.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import android.support.v4.util.Pair;

import java.util.Map;

import rx.functions.Func2;

final class EtaRouteVariantsPresenterLambda42 implements Func2 {
    private static final EtaRouteVariantsPresenterLambda42 instance = new EtaRouteVariantsPresenterLambda42();

    private EtaRouteVariantsPresenterLambda42() {
    }

    public static Func2 create() {
        return instance;
    }

    @Override
    public Object call(Object obj, Object obj2) {
        return EtaRouteVariantsPresenter.access$4300((Pair) obj, (Map.Entry) obj2);
    }
}
