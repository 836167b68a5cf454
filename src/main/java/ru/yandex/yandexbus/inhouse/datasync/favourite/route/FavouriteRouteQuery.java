/*
 * Query for favourite routes that carries one flag. It comes as two shared instances, DEFAULT
 * without forced resolution and FORCE_RESOLVE with it, and the private constructor allows no
 * others.
 */
package ru.yandex.yandexbus.inhouse.datasync.favourite.route;

import ru.yandex.maps.toolkit.datasync.binding.Query;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

@Deprecated
public class FavouriteRouteQuery implements Query<RouteModel> {
    public static final FavouriteRouteQuery DEFAULT = new FavouriteRouteQuery(false);
    public static final FavouriteRouteQuery FORCE_RESOLVE = new FavouriteRouteQuery(true);

    private boolean forceResolve;

    private FavouriteRouteQuery(boolean forceResolve) {
        this.forceResolve = forceResolve;
    }

    public boolean isForceResolve() {
        return forceResolve;
    }
}
