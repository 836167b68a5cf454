/*
 * Contract for publishing car states and for switching request handling on and off, where enable
 * comes before disable.
 */
package com.yandex.mapkit.carparks_detector.internal;

import android.support.annotation.NonNull;

import com.yandex.mapkit.carparks_detector.MyCarState;

public interface CarStatePublisherInterface {

    void broadcastCarState(@NonNull MyCarState myCarState);

    void enable();

    void disable();
}
