/*
 * A list item that carries the route for a pedestrian row. The constructor accepts any RouteModel,
 * while the pedestrian holder casts it to PedestrianRouteModel.
 */
package ru.yandex.yandexbus.inhouse.route.alter.delegates;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

public class PedestrianVariantItem implements RouteHolderItem {

    private RouteModel route;

    public PedestrianVariantItem(RouteModel route) {
        this.route = route;
    }

    @Override
    public RouteModel getRoute() {
        return route;
    }
}
