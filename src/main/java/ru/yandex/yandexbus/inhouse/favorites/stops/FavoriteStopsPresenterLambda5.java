/*
 * Gives one shared RxJava Action1 that passes each List it receives to
 * FavoriteStopsPresenter.access$4600, and discards any result that call may produce.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops;

import java.util.List;

import rx.functions.Action1;

final class FavoriteStopsPresenterLambda5 implements Action1 {
    private static final FavoriteStopsPresenterLambda5 instance;

    static {
        instance = new FavoriteStopsPresenterLambda5();
    }

    private FavoriteStopsPresenterLambda5() {
    }

    /**
     * Returns the same stateless instance on every call.
     */
    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        FavoriteStopsPresenter.access$4600((List) obj);
    }
}
