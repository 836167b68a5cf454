/*
 * Provides one shared, stateless annimon-stream Function that maps a Stop to whatever
 * FavoriteStopsPresenter.access$4300 returns for it.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops;

import com.annimon.stream.function.Function;

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop;

final class FavoriteStopsPresenterLambda29 implements Function {
    private static final FavoriteStopsPresenterLambda29 instance;

    static {
        instance = new FavoriteStopsPresenterLambda29();
    }

    private FavoriteStopsPresenterLambda29() {
    }

    /**
     * Always hands back the single instance created in the static initializer, so callers can
     * reuse it freely without allocating.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return FavoriteStopsPresenter.access$4300((Stop) obj);
    }
}
