/*
 * Stateless Func1 shared as one instance that create always returns; call casts its argument to
 * Throwable and returns what the static access$9900 gives, with no presenter passed along.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import rx.functions.Func1;

final class EtaRouteVariantsPresenterLambda37 implements Func1 {
    private static final EtaRouteVariantsPresenterLambda37 instance = new EtaRouteVariantsPresenterLambda37();

    private EtaRouteVariantsPresenterLambda37() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return EtaRouteVariantsPresenter.access$9900((Throwable) obj);
    }
}
