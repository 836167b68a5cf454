/*
 * Wraps a presenter in an RxJava Action1 that hands each Transport it receives, along with that
 * presenter, to FavoriteStopsPresenter.access$5700.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops;

import ru.yandex.yandexbus.inhouse.stop.card.items.Transport;

import rx.functions.Action1;

final class FavoriteStopsPresenterLambda9 implements Action1 {
    private final FavoriteStopsPresenter presenter;

    private FavoriteStopsPresenterLambda9(FavoriteStopsPresenter favoriteStopsPresenter) {
        this.presenter = favoriteStopsPresenter;
    }

    /**
     * Each call yields a distinct action tied to the given presenter; the reference is stored in a
     * final field and never changes.
     */
    public static Action1 lambdaFactory$(FavoriteStopsPresenter favoriteStopsPresenter) {
        return new FavoriteStopsPresenterLambda9(favoriteStopsPresenter);
    }

    @Override
    public void call(Object obj) {
        FavoriteStopsPresenter.access$5700(this.presenter, (Transport) obj);
    }
}
