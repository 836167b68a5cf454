package ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

/**
 * Implements the screen's navigation by handing goBack to the RootNavigator given at construction;
 * it keeps no state of its own.
 */
public class VehicleFiltersNavigator implements VehicleFiltersContract.Navigator {

    private final RootNavigator rootNavigator;

    public VehicleFiltersNavigator(RootNavigator rootNavigator) {this.rootNavigator = rootNavigator;}

    @Override
    public final void goBack() {
        rootNavigator.goBack();
    }
}
