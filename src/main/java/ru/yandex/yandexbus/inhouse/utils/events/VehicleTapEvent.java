/*
 * Event for a vehicle tap. It fills the vehicle, and optionally the source hotspot, in fields
 * inherited from BaseCardItemTapEvent; highlighted starts false.
 */
package ru.yandex.yandexbus.inhouse.utils.events;

import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.Vehicle;

public class VehicleTapEvent extends BaseCardItemTapEvent
{
    public boolean highlighted;

    public VehicleTapEvent(Vehicle vehicle, Hotspot from) {
	   this.vehicle = vehicle;
	   hotspot = from;
    }
    /**
     * This constructor does not assign the hotspot.
     */
    public VehicleTapEvent(Vehicle vehicle) {
	   this.vehicle = vehicle;
    }
}
