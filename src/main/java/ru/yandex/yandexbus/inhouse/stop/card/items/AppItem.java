/*
 * Adapter item carrying one vehicle type for a stop card row; the field is fixed at construction.
 */
package ru.yandex.yandexbus.inhouse.stop.card.items;

import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class AppItem implements Item {

    public final VehicleType vehicleType;

    public AppItem(VehicleType vehicleType) {
        this.vehicleType = vehicleType;
    }
}
