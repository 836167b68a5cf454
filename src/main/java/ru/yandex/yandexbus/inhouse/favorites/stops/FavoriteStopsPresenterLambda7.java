/*
 * Captures a presenter in an RxJava Action1 so each StopItem it receives is handed, along with
 * that presenter, to FavoriteStopsPresenter.access$4900.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops;

import ru.yandex.yandexbus.inhouse.favorites.stops.model.StopItem;

import rx.functions.Action1;

final class FavoriteStopsPresenterLambda7 implements Action1 {
    private final FavoriteStopsPresenter presenter;

    private FavoriteStopsPresenterLambda7(FavoriteStopsPresenter favoriteStopsPresenter) {
        this.presenter = favoriteStopsPresenter;
    }

    /**
     * Creates a new action on each call; the presenter passed here is the one that every later
     * call acts on.
     */
    public static Action1 lambdaFactory$(FavoriteStopsPresenter favoriteStopsPresenter) {
        return new FavoriteStopsPresenterLambda7(favoriteStopsPresenter);
    }

    @Override
    public void call(Object obj) {
        // An input that is not a StopItem fails at the cast with ClassCastException.
        FavoriteStopsPresenter.access$4900(this.presenter, (StopItem) obj);
    }
}
