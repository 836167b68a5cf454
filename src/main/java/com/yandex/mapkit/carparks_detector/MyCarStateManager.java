/*
 * Public contract for checking validity and for adding or removing listeners for car-state
 * updates.
 */
package com.yandex.mapkit.carparks_detector;

import android.support.annotation.NonNull;

public interface MyCarStateManager {
    boolean isValid();
    void subscribe(@NonNull MyCarStateListener myCarStateListener);
    void unsubscribe(@NonNull MyCarStateListener myCarStateListener);
}
