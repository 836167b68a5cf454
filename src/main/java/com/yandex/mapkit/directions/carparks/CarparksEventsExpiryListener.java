/*
 * Callback with one no-argument method, added to and removed from CarparksEventsLayer.
 */
package com.yandex.mapkit.directions.carparks;

public interface CarparksEventsExpiryListener {
    public void onCarparksEventsExpired();
}
