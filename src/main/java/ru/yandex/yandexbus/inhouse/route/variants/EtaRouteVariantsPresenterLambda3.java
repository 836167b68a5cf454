/*
 * Stateless Func1 kept as one shared instance that create always returns; call casts its argument
 * to Map and returns what the static access$4200 produces from it.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import java.util.Map;

import rx.functions.Func1;

final class EtaRouteVariantsPresenterLambda3 implements Func1 {
    private static final EtaRouteVariantsPresenterLambda3 instance = new EtaRouteVariantsPresenterLambda3();

    private EtaRouteVariantsPresenterLambda3() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return EtaRouteVariantsPresenter.access$4200((Map) obj);
    }
}
