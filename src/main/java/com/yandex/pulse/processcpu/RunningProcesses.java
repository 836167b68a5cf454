package com.yandex.pulse.processcpu;

import android.app.ActivityManager;
import android.content.Context;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.Map;

/**
 * Static helper for collecting running process info.
 */
class RunningProcesses {
    /**
     * Collects running app processes and
     * returns a map with their names associated with pids.
     */
    public static Map<String, Integer> collectPids(final Context context) {
        final ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);

        final List<ActivityManager.RunningAppProcessInfo> processes =
                activityManager.getRunningAppProcesses();

        Map<String, Integer> pids = new ArrayMap<>();

        // getRunningAppProcesses may return null, and that gives an empty map.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Entries with pid 0 are skipped; if two entries share a name, the later pid wins.
                if (process.pid != 0) {
                    pids.put(process.processName, process.pid);
                }
            }
        }

        return pids;
    }
}
