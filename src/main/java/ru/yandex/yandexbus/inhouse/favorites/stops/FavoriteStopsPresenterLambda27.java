/*
 * Wraps a Stop in an RxJava Action1 that passes it, together with each Throwable it receives, to
 * FavoriteStopsPresenter.access$7100.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops;

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop;

import rx.functions.Action1;

final class FavoriteStopsPresenterLambda27 implements Action1 {
    private final Stop stop;

    private FavoriteStopsPresenterLambda27(Stop stop) {
        this.stop = stop;
    }

    public static Action1 lambdaFactory$(Stop stop) {
        return new FavoriteStopsPresenterLambda27(stop);
    }

    @Override
    public void call(Object obj) {
        // The Stop captured at creation goes first and the incoming Throwable second.
        FavoriteStopsPresenter.access$7100(this.stop, (Throwable) obj);
    }
}
