package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.support.annotation.Nullable;

import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.navigation.Args;

/**
 * Optional start and end points for opening route setup; either may be null.
 */
public class RouteSetupArgs implements Args {

    @Nullable public final RoutePoint fromPoint;

    @Nullable public final RoutePoint toPoint;

    public RouteSetupArgs(@Nullable RoutePoint fromPoint, @Nullable RoutePoint toPoint) {
        this.fromPoint = fromPoint;
        this.toPoint = toPoint;
    }
}
