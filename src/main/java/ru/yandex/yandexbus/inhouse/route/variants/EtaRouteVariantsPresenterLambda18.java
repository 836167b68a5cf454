/*
 * Stateless Func1 kept as a single shared instance, so create always returns the same object; call
 * casts its argument to Pair and returns what the static access$7100 gives for it.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import android.support.v4.util.Pair;

import rx.functions.Func1;

final class EtaRouteVariantsPresenterLambda18 implements Func1 {
    private static final EtaRouteVariantsPresenterLambda18 instance = new EtaRouteVariantsPresenterLambda18();

    private EtaRouteVariantsPresenterLambda18() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return EtaRouteVariantsPresenter.access$7100((Pair) obj);
    }
}
