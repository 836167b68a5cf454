/*
 * Immutable favorites list row that groups a saved route with its route model, city info, optional
 * departure and destination names, and a status. The five-argument constructor delegates to the
 * full one with status NONE, so callers pass a status only when they need a value other than NONE.
 */
package ru.yandex.yandexbus.inhouse.favorites.routes.model;

import android.support.annotation.Nullable;

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.Route;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class RouteItem implements Item {
    public final RouteModel routeModel;
    public final Route route;
    public final CityLocationInfo region;
    @Nullable
    public final String departure;
    @Nullable
    public final String destination;

    /**
     * Per-row status stored as given. The shorter constructor always yields NONE, and RESOLVE or
     * ERROR appear only when a caller passes them to the six-argument constructor.
     */
    public enum Status {
        NONE,
        RESOLVE,
        ERROR,
    }

    public final Status status;

    public RouteItem(RouteModel routeModel, Route route, CityLocationInfo region,
                     String departure, String destination) {
        this(routeModel, route, region, departure, destination, Status.NONE);
    }

    public RouteItem(RouteModel routeModel, Route route, CityLocationInfo region,
                     String departure, String destination, Status status) {
        this.routeModel = routeModel;
        this.route = route;
        this.region = region;
        this.departure = departure;
        this.destination = destination;
        this.status = status;
    }
}
