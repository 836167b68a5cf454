/*
 * Immutable row model for one vehicle type's setting, holding its display resources, a state
 * snapshot and an observable state property. The view holder reads `state` once to check the
 * switch and observes `stateProperty` to enable or disable the row's overlay. Nothing here keeps
 * the two in step.
 */
package ru.yandex.yandexbus.inhouse.transport.settings.items;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.common.util.Property;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class TransportItem implements Item {

    public final VehicleType vehicleType;
    public final VehicleTypes.VehicleTypeRes vehicleTypeRes;
    public final State state;
    public final Property<State> stateProperty;

    public TransportItem(VehicleType vehicleType,
                         VehicleTypes.VehicleTypeRes vehicleTypeRes,
                         State state,
                         Property<State> stateProperty) {
        this.vehicleType = vehicleType;
        this.vehicleTypeRes = vehicleTypeRes;
        this.state = state;
        this.stateProperty = stateProperty;
    }
}
