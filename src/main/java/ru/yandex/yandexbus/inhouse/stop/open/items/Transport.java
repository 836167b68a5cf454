/*
 * Vehicle item that wraps a model vehicle together with its bookmark flag and region id. The
 * estimated time is worked out once, at construction, and cached. The bookmark flag is the only
 * state that setBookmarked can change afterwards.
 */
package ru.yandex.yandexbus.inhouse.stop.open.items;

import ru.yandex.yandexbus.inhouse.utils.ui.CardViewWrapper;

public class Transport implements Vehicle<ru.yandex.yandexbus.inhouse.model.Vehicle> {

    private final ru.yandex.yandexbus.inhouse.model.Vehicle vehicle;

    private final Integer estimatedTime;

    private boolean bookmarked;

    private int regionId;

    public Transport(ru.yandex.yandexbus.inhouse.model.Vehicle vehicle, boolean bookmarked, int regionId) {
        this.vehicle = vehicle;
        this.bookmarked = bookmarked;
        this.regionId = regionId;
        // Only the first entry of vehicle.estimated is parsed. A null or empty list leaves
        // estimatedTime null rather than zero, so callers must handle null. The vehicle itself
        // must be non-null or this line throws.
        this.estimatedTime = vehicle.estimated != null && !vehicle.estimated.isEmpty()
                ? CardViewWrapper.parseMinutesLeft(vehicle.estimated.get(0))
                : null;
    }


    public boolean isBookmarked() {
        return bookmarked;
    }


    public Integer getEstimatedTime() {
        return estimatedTime;
    }


    /**
     * Read live from the wrapped vehicle, not cached like the estimated time.
     */
    public Integer getFrequency() {
        return vehicle.frequencyValue;
    }


    public ru.yandex.yandexbus.inhouse.model.Vehicle getVehicle() {
        return vehicle;
    }


    public int getRegionId() {
        return regionId;
    }


    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }
}
