/*
 * A Vehicle list item wrapping a model Vehicle together with a bookmark flag and a region id. At
 * construction it derives an estimated type from the vehicle's first estimate.
 */
package ru.yandex.yandexbus.inhouse.stop.card.items;

import ru.yandex.yandexbus.inhouse.utils.ui.CardTypes;

public class Transport implements Vehicle<ru.yandex.yandexbus.inhouse.model.Vehicle> {
    private final ru.yandex.yandexbus.inhouse.model.Vehicle vehicle;
    private boolean bookmarked;
    /**
     * Computed once at construction, so later changes to the vehicle's estimate list do not change
     * it.
     */
    private final Integer estimatedType;
    private int regionId;

    public Transport(ru.yandex.yandexbus.inhouse.model.Vehicle vehicle, boolean bookmarked, int regionId) {
        this.vehicle = vehicle;
        this.bookmarked = bookmarked;
        this.regionId = regionId;
        // Only the first estimate is used; a null or empty list leaves
        // the estimated type null.
        this.estimatedType = vehicle.estimated != null && !vehicle.estimated.isEmpty() ? CardTypes.getEstimatedType(vehicle.estimated.get(0)) : null;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public Integer getFrequencyValue() {
        // Returns frequencyValue only when a frequency string is set; otherwise null, whatever
        // frequencyValue holds.
        return vehicle.frequency != null ? vehicle.frequencyValue : null;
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
