/*
 * Binds a presenter into an RxJava Func1 that, for each Boolean it receives, returns
 * FavoriteStopsPresenter.access$4200 applied to that presenter and value.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops;

import rx.functions.Func1;

final class FavoriteStopsPresenterLambda4 implements Func1 {
    private final FavoriteStopsPresenter presenter;

    private FavoriteStopsPresenterLambda4(FavoriteStopsPresenter favoriteStopsPresenter) {
        this.presenter = favoriteStopsPresenter;
    }

    /**
     * A fresh object is made on each call because each one holds its own presenter reference,
     * which stays fixed in a final field afterwards.
     */
    public static Func1 lambdaFactory$(FavoriteStopsPresenter favoriteStopsPresenter) {
        return new FavoriteStopsPresenterLambda4(favoriteStopsPresenter);
    }

    @Override
    public Object call(Object obj) {
        return FavoriteStopsPresenter.access$4200(this.presenter, (Boolean) obj);
    }
}
