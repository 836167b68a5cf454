/*
 * A plain holder of one vehicle in a public, mutable field, with no null check.
 */
package ru.yandex.yandexbus.utils.events;

import ru.yandex.yandexbus.model.Vehicle;

/**
 * A vehicle tapped in a stop's card.
 */
public class VehicleTapEvent {

    public Vehicle vehicle;

    public VehicleTapEvent(Vehicle vehicle) {
        this.vehicle = vehicle;
    }
}
