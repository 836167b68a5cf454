/*
 * A list item for a taxi row. It keeps the route typed as TaxiRouteModel but returns it as
 * RouteModel, so readers cast it back.
 */
package ru.yandex.yandexbus.inhouse.route.alter.delegates;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel;

public class TaxiVariantItem implements RouteHolderItem {

    private final TaxiRouteModel route;

    public TaxiVariantItem(TaxiRouteModel route) {
        this.route = route;
    }

    @Override
    public RouteModel getRoute() {
        return route;
    }
}
