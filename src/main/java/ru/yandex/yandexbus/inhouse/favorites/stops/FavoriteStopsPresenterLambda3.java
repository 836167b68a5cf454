/*
 * Offers one shared RxJava Func1 that turns a Boolean into the result of
 * FavoriteStopsPresenter.access$4100, without needing a presenter instance.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops;

import rx.functions.Func1;

final class FavoriteStopsPresenterLambda3 implements Func1 {
    private static final FavoriteStopsPresenterLambda3 instance;

    static {
        instance = new FavoriteStopsPresenterLambda3();
    }

    private FavoriteStopsPresenterLambda3() {
    }

    /**
     * No state is captured, so the one eagerly built instance serves every caller.
     */
    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return FavoriteStopsPresenter.access$4100((Boolean) obj);
    }
}
