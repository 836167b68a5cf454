/*
 * Static wrappers over the system clocks and Thread.sleep: wall-clock time in seconds or
 * milliseconds, and time since boot for measuring intervals.
 */
package com.yandex.passport.internal;

import android.os.SystemClock;

public class DefaultHelper {
    private static final String TAG = "j";

    /**
     * Whole seconds since the epoch, truncated by integer division and narrowed to int.
     */
    public static int getCurrentSeconds() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }

    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * If interrupted, returns early without throwing.
     */
    public static void sleep(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException ignored) {
        }
    }
}
