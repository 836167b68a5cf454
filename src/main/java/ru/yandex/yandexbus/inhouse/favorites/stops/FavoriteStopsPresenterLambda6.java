/*
 * Exposes a single shared RxJava Action1 that forwards each StopItem to the static
 * FavoriteStopsPresenter.access$4800, needing no presenter reference.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops;

import ru.yandex.yandexbus.inhouse.favorites.stops.model.StopItem;

import rx.functions.Action1;

final class FavoriteStopsPresenterLambda6 implements Action1 {
    private static final FavoriteStopsPresenterLambda6 instance;

    static {
        instance = new FavoriteStopsPresenterLambda6();
    }

    private FavoriteStopsPresenterLambda6() {
    }

    /**
     * The instance is created once when the class initializes and is reused by every caller.
     */
    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        FavoriteStopsPresenter.access$4800((StopItem) obj);
    }
}
