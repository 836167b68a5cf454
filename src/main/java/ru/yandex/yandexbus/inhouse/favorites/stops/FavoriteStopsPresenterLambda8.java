/*
 * Provides one shared RxJava Action1 that sends each Transport it receives to the static
 * FavoriteStopsPresenter.access$5500.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops;

import ru.yandex.yandexbus.inhouse.stop.card.items.Transport;

import rx.functions.Action1;

final class FavoriteStopsPresenterLambda8 implements Action1 {
    private static final FavoriteStopsPresenterLambda8 instance;

    static {
        instance = new FavoriteStopsPresenterLambda8();
    }

    private FavoriteStopsPresenterLambda8() {
    }

    /**
     * Holds no captured state, so the single instance built in the static block is returned every
     * time.
     */
    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        FavoriteStopsPresenter.access$5500((Transport) obj);
    }
}
