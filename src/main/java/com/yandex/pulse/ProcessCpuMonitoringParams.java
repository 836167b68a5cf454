/*
 * A plain holder of the monitor's settings with public final fields. The map is kept by reference,
 * not copied, so later changes the caller makes to it show through here.
 */
package com.yandex.pulse;

import java.util.Map;

/**
 * What ProcessCpuMonitor measures: the processes, each with the base name of its histograms, and
 * how often it measures in foreground and in background.
 */
public class ProcessCpuMonitoringParams {
    public final Map<String, String> processToHistogramBaseName;
    /**
     * Both intervals are in milliseconds and are stored unchecked; nothing here rejects zero or
     * negative values.
     */
    public final long foregroundIntervalMilliseconds;
    public final long backgroundIntervalMilliseconds;

    public ProcessCpuMonitoringParams(Map<String, String> processToHistogramBaseName,
                                      long foregroundIntervalMilliseconds,
                                      long backgroundIntervalMilliseconds) {
        this.processToHistogramBaseName = processToHistogramBaseName;
        this.foregroundIntervalMilliseconds = foregroundIntervalMilliseconds;
        this.backgroundIntervalMilliseconds = backgroundIntervalMilliseconds;
    }
}
