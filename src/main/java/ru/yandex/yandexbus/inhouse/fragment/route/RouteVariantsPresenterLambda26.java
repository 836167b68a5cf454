/*
 * Exposes RouteVariantsPresenter.access$8500 as a stateless RxJava Func1 that maps an emitted List
 * to a result.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import java.util.List;

import rx.functions.Func1;

final class RouteVariantsPresenterLambda26 implements Func1 {
    /**
     * The class has no fields, so one shared instance serves every subscription.
     */
    private static final RouteVariantsPresenterLambda26 instance = new RouteVariantsPresenterLambda26();

    private RouteVariantsPresenterLambda26() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return RouteVariantsPresenter.access$8500((List) obj);
    }
}
