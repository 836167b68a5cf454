/*
 * A plain holder of one vehicle in a public, mutable field, with no null check.
 */
package ru.yandex.yandexbus.utils.events;

import ru.yandex.yandexbus.model.Vehicle;

/**
 * Feedback asked for from a vehicle's card.
 */
public class VehicleFeedbackEvent {

    public Vehicle vehicle;

    public VehicleFeedbackEvent(Vehicle vehicle) {
        this.vehicle = vehicle;
    }
}
