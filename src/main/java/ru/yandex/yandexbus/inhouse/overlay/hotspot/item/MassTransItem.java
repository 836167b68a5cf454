/*
 * Adapts a mass-transit Vehicle to VehicleItem. It exposes the vehicle as its data and a bookmark
 * flag set at construction. It also gives either a minutes-until-arrival estimate or a period in
 * minutes, depending on the vehicle's arrival type.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot.item;

import java.util.concurrent.TimeUnit;

import ru.yandex.yandexbus.inhouse.model.EstimatedArrival;
import ru.yandex.yandexbus.inhouse.model.PeriodicArrival;
import ru.yandex.yandexbus.inhouse.model.Vehicle;

public class MassTransItem implements VehicleItem {
    private boolean bookmarked;
    private final Integer estimation;
    private final Vehicle vehicle;

    public MassTransItem(Vehicle vehicle, boolean bookmarked) {
        this.vehicle = vehicle;
        this.bookmarked = bookmarked;
        // Computed once, so the value does not count down afterwards. Only the first estimation is
        // used, and at least one must exist. Minutes are truncated and past times are clamped to
        // 0: 90,000 ms ahead gives 1, and 30,000 ms ago gives 0. The value is null for any arrival
        // that is not an EstimatedArrival.
        this.estimation = vehicle.getArrival() instanceof EstimatedArrival
                ? Integer.valueOf((int) Math.max(0, TimeUnit.MILLISECONDS.toMinutes(((EstimatedArrival) vehicle.getArrival()).getEstimations().get(0).getUtcMillis() - System.currentTimeMillis())))
                : null;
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
        // Unlike the estimate, this is re-read on each call. It is null unless the arrival is a
        // PeriodicArrival.
        return vehicle.getArrival() instanceof PeriodicArrival ? Integer.valueOf(((PeriodicArrival) vehicle.getArrival()).getPeriodMinutes()) : null;
    }

    @Override
    public Object getData() {
        return getVehicle();
    }

    public Vehicle getVehicle() {
        return this.vehicle;
    }
}
