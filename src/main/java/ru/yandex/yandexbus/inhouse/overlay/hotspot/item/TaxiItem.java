/*
 * Adapts a taxi Ride to VehicleItem. It is never bookmarked, has no frequency, and takes its
 * estimate from the ride's waiting-time estimate.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot.item;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.service.taxi.Ride;

public class TaxiItem implements VehicleItem {
    private final Ride ride;

    public TaxiItem(@NonNull Ride ride) {
        this.ride = ride;
    }

    @Override
    public boolean isBookmarked() {
        return false;
    }

    @Override
    public Integer getEstimation() {
        // Unboxed through intValue(), so a null waiting-time estimate throws NullPointerException.
        // The result is boxed back to Integer.
        return this.ride.getWaitingTimeEstimate().intValue();
    }

    @Override
    public Integer getFrequency() {
        return null;
    }

    @Override
    public Object getData() {
        return getRide();
    }

    public Ride getRide() {
        return this.ride;
    }
}
