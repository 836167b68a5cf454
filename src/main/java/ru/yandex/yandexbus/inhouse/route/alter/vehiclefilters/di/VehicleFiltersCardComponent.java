/*
 * Declares the injection entry point that fills the vehicle filters card fragment's dependencies.
 */
package ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.di;

import ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.VehicleFiltersCardFragment;

public interface VehicleFiltersCardComponent {

    void inject(VehicleFiltersCardFragment fragment);
}
