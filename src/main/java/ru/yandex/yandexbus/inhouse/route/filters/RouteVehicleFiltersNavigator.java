/*
 * Maps both exit actions onto RootNavigator.goBack, so closing and applying leave the screen the
 * same way. The presenter writes any changes before it calls applyAndClose.
 */
package ru.yandex.yandexbus.inhouse.route.filters;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public class RouteVehicleFiltersNavigator implements RouteVehicleFiltersContract.Navigator {

    private final RootNavigator rootNavigator;

    public RouteVehicleFiltersNavigator(RootNavigator rootNavigator) {
        this.rootNavigator = rootNavigator;
    }

    @Override
    public final void closeScreen() {
        rootNavigator.goBack();
    }

    @Override
    public final void applyAndClose() {
        rootNavigator.goBack();
    }
}
