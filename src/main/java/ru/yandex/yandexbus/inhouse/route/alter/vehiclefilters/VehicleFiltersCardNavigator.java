/*
 * Implements the card's close action by delegating to RootNavigator.goBack, so closing the card is
 * a back navigation.
 */
package ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public class VehicleFiltersCardNavigator implements VehicleFiltersCardContract.Navigator {

    private final RootNavigator rootNavigator;

    public VehicleFiltersCardNavigator(RootNavigator rootNavigator) {
        this.rootNavigator = rootNavigator;
    }

    @Override
    public void close() {
        rootNavigator.goBack();
    }
}
