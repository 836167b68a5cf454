/*
 * Packages a presenter, an Optional and a Stop into an RxJava Func1 so that, when a Hotspot
 * arrives, all four are handed to FavoriteStopsPresenter.access$6900, and its return value becomes
 * the function's result.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops;

import com.annimon.stream.Optional;

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop;
import ru.yandex.yandexbus.inhouse.model.Hotspot;

import rx.functions.Func1;

final class FavoriteStopsPresenterLambda26 implements Func1 {
    private final FavoriteStopsPresenter presenter;
    private final Optional optional;
    private final Stop stop;

    private FavoriteStopsPresenterLambda26(FavoriteStopsPresenter favoriteStopsPresenter, Optional optional, Stop stop) {
        this.presenter = favoriteStopsPresenter;
        this.optional = optional;
        this.stop = stop;
    }

    /**
     * Builds a new instance on each call, because the captured presenter, Optional and Stop can
     * differ from one use to the next; nothing is cached.
     */
    public static Func1 lambdaFactory$(FavoriteStopsPresenter favoriteStopsPresenter, Optional optional, Stop stop) {
        return new FavoriteStopsPresenterLambda26(favoriteStopsPresenter, optional, stop);
    }

    @Override
    public Object call(Object obj) {
        // An input that is not a Hotspot fails at the cast with ClassCastException before the
        // presenter is reached.
        return FavoriteStopsPresenter.access$6900(this.presenter, this.optional, this.stop, (Hotspot) obj);
    }
}
