/*
 * Receiver of decoded car states, with a validity check that callers can query.
 */
package com.yandex.mapkit.carparks_detector.internal;

import android.support.annotation.NonNull;

import com.yandex.mapkit.carparks_detector.MyCarState;

public interface CarStateListener {
    boolean isValid();

    void onCarStateChanged(@NonNull MyCarState myCarState);
}
