/*
 * Immutable value for one mass-transit row, pairing a route with its region. The delegate reads
 * both values and passes the region to RouteView.setRoute. Neither value is checked for null.
 */
package ru.yandex.yandexbus.inhouse.route.alter.delegates;

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

public class MassTransitVariantItem implements RouteHolderItem {
    private final RouteModel route;
    private final CityLocationInfo region;

    public MassTransitVariantItem(RouteModel route, CityLocationInfo region) {
        this.route = route;
        this.region = region;
    }

    @Override
    public RouteModel getRoute() {
        return route;
    }

    public CityLocationInfo getRegion() {
        return region;
    }
}
