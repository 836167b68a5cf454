// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): r, the screen and its orientation.
package com.yandex.mobile.ads;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.DisplayMetrics;

final class r {

    private r() {
    }

    static boolean c(int sdkVersion) {
        return Build.VERSION.SDK_INT >= sdkVersion;
    }

    /** Whether the ad fits the screen held upright. */
    static boolean a(Context context, AdSize size) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        return size.getWidthInPixels(context) <= shortSide && size.getHeightInPixels(context) <= longSide;
    }

    /** Whether the ad fits the screen held sideways. */
    static boolean b(Context context, AdSize size) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        return size.getWidthInPixels(context) <= longSide && size.getHeightInPixels(context) <= shortSide;
    }

    /** The upright orientation to lock to, from the current one. */
    static int a(int currentOrientation) {
        return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
    }

    /** The sideways orientation to lock to, from the current one. */
    static int b(int currentOrientation) {
        return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    }
}
