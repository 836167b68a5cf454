package ru.yandex.yandexbus.inhouse.overlay.hotspot.item;

import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.utils.ui.CardViewWrapper;

/**
 * List item for a mass-transit vehicle; its data object is the Vehicle itself.
 */
public class MassTransItem implements VehicleItem {
    private boolean bookmarked;
    private final Integer estimation;
    private final Vehicle vehicle;

    public MassTransItem(Vehicle vehicle, boolean bookmarked) {
        this.vehicle = vehicle;
        this.bookmarked = bookmarked;
        // Only the first entry of vehicle.estimated is parsed; a null list gives a null
        // estimation, and a non-null list must not be empty.
        this.estimation = vehicle.estimated != null ? Integer.valueOf(CardViewWrapper.parseMinutesLeft(vehicle.estimated.get(0))) : null;
    }

    @Override
    public boolean isBookmarked() {
        return this.bookmarked;
    }

    @Override
    public Integer getEstimation() {
        return this.estimation;
    }

    @Override
    public Integer getFrequency() {
        return this.vehicle.frequencyValue;
    }

    @Override
    public Object getData() {
        return getVehicle();
    }

    public Vehicle getVehicle() {
        return this.vehicle;
    }
}
