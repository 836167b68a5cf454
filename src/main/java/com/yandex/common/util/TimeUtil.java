/*
 * Computes deadlines on the elapsed-realtime clock, which keeps counting through sleep and ignores
 * wall-clock changes.
 */
package com.yandex.common.util;

import android.os.SystemClock;

public class TimeUtil {

    public static long deadlineFromNow(long millisecondsTimeout) {
        return SystemClock.elapsedRealtime() + millisecondsTimeout;
    }
}
