/*
 * Contract for starting and stopping delivery of car-state changes to a CarStateListener.
 */
package com.yandex.mapkit.carparks_detector.internal;

import android.support.annotation.NonNull;

public interface CarStateFollowerInterface {
    void subscribe(@NonNull CarStateListener listener);

    void unsubscribe(@NonNull CarStateListener listener);
}
