/*
 * Supplies a single shared RxJava Action1 that logs any Throwable it receives at verbose level
 * through Timber, with no other effect.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops;

import rx.functions.Action1;

import timber.log.Timber;

final class FavoriteStopsPresenterLambda28 implements Action1 {
    private static final FavoriteStopsPresenterLambda28 instance;

    static {
        instance = new FavoriteStopsPresenterLambda28();
    }

    private FavoriteStopsPresenterLambda28() {
    }

    /**
     * Returns the same instance every time, which works because the action holds no state.
     */
    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        Timber.v((Throwable) obj);
    }
}
