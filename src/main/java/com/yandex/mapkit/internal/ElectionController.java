/*
 * Contract for switching the election on or off and receiving its results.
 */
package com.yandex.mapkit.internal;

import android.support.annotation.NonNull;

public interface ElectionController {
    void enable();
    void disable();
    void setElectionResultListener(@NonNull ElectionResultListener listener);
}
