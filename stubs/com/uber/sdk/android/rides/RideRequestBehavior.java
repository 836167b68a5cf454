// Stand-in of the Uber SDK's Android part (not served): RideRequestBehavior.
package com.uber.sdk.android.rides;

import android.content.Context;

public interface RideRequestBehavior {
    void requestRide(Context context, RideParameters parameters);
}
