/*
 * Callback that receives each new MyCarState pushed to a subscriber.
 */
package com.yandex.mapkit.carparks_detector;

import android.support.annotation.NonNull;

public interface MyCarStateListener {
    void onMyCarStateUpdate(@NonNull MyCarState myCarState);
}
