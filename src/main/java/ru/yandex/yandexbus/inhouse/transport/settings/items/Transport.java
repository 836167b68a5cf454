/*
 * List item for the transport settings screen that pairs a vehicle type with its VehicleTypeRes
 * and its State. Its fields are public and not final, so holders can change them after
 * construction.
 */
package ru.yandex.yandexbus.inhouse.transport.settings.items;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class Transport implements Item {
    @NonNull
    public Type type;

    @NonNull
    public VehicleTypes.VehicleTypeRes vehicleTypeRes;

    @NonNull
    public State state;

    public Transport(@NonNull final Type type, @NonNull final VehicleTypes.VehicleTypeRes vehicleTypeRes, @NonNull final State state) {
        this.type = type;
        this.vehicleTypeRes = vehicleTypeRes;
        this.state = state;
    }
}
