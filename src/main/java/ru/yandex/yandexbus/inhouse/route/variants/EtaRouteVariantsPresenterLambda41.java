/*
 * Func1 that captures a list rather than the presenter: each Long item is passed with that list to
 * the static access$6400, whose result becomes the mapped value.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import java.util.List;

import rx.functions.Func1;

final class EtaRouteVariantsPresenterLambda41 implements Func1 {
    /**
     * Kept by reference, so each call hands over the same list object.
     */
    private final List list;

    private EtaRouteVariantsPresenterLambda41(List list) {
        this.list = list;
    }

    public static Func1 create(List list) {
        return new EtaRouteVariantsPresenterLambda41(list);
    }

    @Override
    public Object call(Object obj) {
        return EtaRouteVariantsPresenter.access$6400(this.list, (Long) obj);
    }
}
