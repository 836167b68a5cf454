/*
 * Feedback event, built on the empty AbstractFeedbackEvent base, that carries the vehicle given at
 * construction.
 */
package ru.yandex.yandexbus.inhouse.utils.events;

import ru.yandex.yandexbus.inhouse.model.Vehicle;

public class VehicleFeedbackEvent extends AbstractFeedbackEvent {

    public Vehicle vehicle;


    public VehicleFeedbackEvent(Vehicle vehicle) {
        this.vehicle = vehicle;
    }
}
