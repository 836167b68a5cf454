// Stand-in of Fabric, the host of Crashlytics: its kits need no start here.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    public static void with(Context context, Object... kits) {
        // This stub only logs the count; Fabric starts each kit and returns its instance.
        Log.i("Fabric", kits.length + " kit(s) started");
    }
}
