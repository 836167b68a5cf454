/*
 * Holds the data that one vehicle filter row shows. create maps a vehicle type, its setting state
 * and a city to resource ids through ResourceExtractor, and the constructor also derives
 * vehicleTypeRes from the type. All fields are final, so an item never changes after it is built.
 */
package ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.item;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.ResourceExtractor;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

/**
 * One row of the vehicle filters: the type's icon and title, and whether the type is shown.
 */
public class VehicleFilterItem implements Item {

    public final int iconResId;
    public final int titleResId;
    public final boolean enabled;
    public final VehicleType vehicleType;
    public final VehicleTypes.VehicleTypeRes vehicleTypeRes;

    public VehicleFilterItem(int iconResId, int titleResId, boolean enabled, VehicleType vehicleType) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.enabled = enabled;
        this.vehicleType = vehicleType;
        // Derived here once, so vehicleTypeRes always matches vehicleType for the life of the
        // item.
        this.vehicleTypeRes = VehicleTypes.getVehicleTypeRes(vehicleType);
    }

    /**
     * The row of a type in the given city (whose underground icon differs); ON is shown enabled.
     */
    public static VehicleFilterItem create(VehicleType vehicleType, State state, int cityId) {
        // Only State.ON gives enabled true; every other state, including null, gives false.
        return new VehicleFilterItem(ResourceExtractor.getDrawableResource(vehicleType, cityId),
                ResourceExtractor.getStringResource(vehicleType), state == State.ON, vehicleType);
    }
}
