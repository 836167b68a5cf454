/*
 * Pairs one stop with its route drawing type and a previous-stop flag as the row data
 * VehicleCardItem passes to VehicleCardUtils.createStopView.
 */
package ru.yandex.yandexbus.inhouse.overlay.vehicle;

import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.utils.ui.VehicleCardRouteDrawer;

public class VehicleCardWrapper {

    public VehicleCardRouteDrawer.RouteType routeType;
    public Hotspot hotspot;
    public boolean isPrevious;

    public VehicleCardWrapper() {
    }

    public VehicleCardWrapper(VehicleCardRouteDrawer.RouteType routeType, Hotspot hotspot) {
        this.routeType = routeType;
        this.hotspot = hotspot;
    }

}
