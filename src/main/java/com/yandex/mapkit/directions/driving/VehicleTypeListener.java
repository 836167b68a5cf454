/*
 * Declares one no-argument callback, onVehicleTypeUpdated, which carries no data about the update.
 */
package com.yandex.mapkit.directions.driving;

public interface VehicleTypeListener {
    void onVehicleTypeUpdated();
}
