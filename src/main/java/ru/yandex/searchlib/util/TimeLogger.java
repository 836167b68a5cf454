/*
 * Measures named intervals for debug logging. startTimer records a start time under a name in a
 * shared static map, and stopTimer logs the elapsed milliseconds and drops the name. Both do
 * nothing while logging is disabled, so a timer started then is never recorded.
 */
package ru.yandex.searchlib.util;

import android.os.Build;
import android.os.SystemClock;

import androidx.collection.ArrayMap;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TimeLogger {

    private static final String TAG = "[SL:TimeLogger]";

    /**
     * Holds only timers that were started and not yet stopped, because stopTimer removes each
     * entry it reports.
     */
    private static final Map<String, Long> startTimes = new ArrayMap<>();

    public static void startTimer(String timerName) {
        startTimerMaybeRestart(timerName, false);
    }

    public static void startTimerMaybeRestart(String timerName, boolean restart) {
        if (Log.isEnabled()) {
            // Without restart, starting a running timer again keeps the first start time, so the
            // interval is measured from the earliest start.
            if (!startTimes.containsKey(timerName) || restart) {
                startTimes.put(timerName, currentTimeNanos());
            }
        }
    }

    public static void stopTimer(String timerName) {
        if (Log.isEnabled()) {
            final long stopTimeNanos = currentTimeNanos();
            final Long startTimeNanos = startTimes.get(timerName);
            if (startTimeNanos != null) {
                // Example: a start at 1,000,000,000 ns and a stop at 1,250,000,000 ns logs 250.
                final long diffMs = TimeUnit.NANOSECONDS.toMillis(stopTimeNanos - startTimeNanos);
                Log.debug(TAG, timerName + ": " + diffMs);
                startTimes.remove(timerName);
            } else {
                Log.warning(TAG, timerName + " was not started, but finished at " + stopTimeNanos);
            }
        }
    }

    private static long currentTimeNanos() {
        // From API 17, elapsedRealtimeNanos keeps counting through deep sleep; older releases use
        // System.nanoTime. Both clocks are monotonic.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return SystemClock.elapsedRealtimeNanos();
        } else {
            return System.nanoTime();
        }
    }
}
