/*
 * Immutable pairing of a route with an integer position; both are set once in the constructor and
 * only read through getters.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

public class PositionedRouteModel {

    @NonNull private final RouteModel routeModel;

    private final int position;

    public PositionedRouteModel(@NonNull RouteModel routeModel, int position) {
        this.routeModel = routeModel;
        this.position = position;
    }

    @NonNull
    public RouteModel getRouteModel() {
        return routeModel;
    }

    public int getPosition() {
        return position;
    }
}
