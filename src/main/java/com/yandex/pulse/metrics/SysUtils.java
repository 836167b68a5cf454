/*
 * Reads sysconf through android.system.Os: the page size in bytes, the unit statm counts in, and
 * clock ticks per second, the unit of the CPU times in stat.
 */
package com.yandex.pulse.metrics;

import android.system.Os;
import android.system.OsConstants;

/**
 * System constants that the /proc readings are converted with.
 */
public class SysUtils {

    private SysUtils() {
    }

    public static long getPageSize() {
        return Os.sysconf(OsConstants._SC_PAGESIZE);
    }

    public static long getClockTicksPerSecond() {
        return Os.sysconf(OsConstants._SC_CLK_TCK);
    }
}
