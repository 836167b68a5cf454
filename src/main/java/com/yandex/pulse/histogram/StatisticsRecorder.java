/*
 * Keeps two static maps guarded by the class lock: histograms by name, and BucketRanges keyed on
 * themselves so that equal boundary arrays resolve to one shared instance. Entries are only added,
 * never removed, so a registered object stays for the life of the process.
 */
package com.yandex.pulse.histogram;

import java.util.HashMap;
import java.util.Map;

/**
 * The process-wide registry of histograms, one per name, and of their bucket ranges, one instance
 * per distinct set of boundaries.
 */
final class StatisticsRecorder {
    private static final Map<String, HistogramBase> histograms = new HashMap<>();
    private static final Map<BucketRanges, BucketRanges> ranges = new HashMap<>();

    private StatisticsRecorder() {
    }

    static synchronized HistogramBase findHistogram(String name) {
        return histograms.get(name);
    }

    /**
     * Returns the histogram already registered under the same name, if any, else registers and
     * returns the given one.
     */
    static synchronized HistogramBase registerHistogram(HistogramBase histogram) {
        HistogramBase registered = histograms.get(histogram.name);
        // The first registration under a name wins, so callers must use the returned object, which
        // may differ from the one they passed in.
        if (registered != null) {
            return registered;
        }
        histograms.put(histogram.name, histogram);
        return histogram;
    }

    /**
     * Returns the registered ranges equal to the given ones, if any, else registers and returns
     * the given ones.
     */
    static synchronized BucketRanges registerRanges(BucketRanges bucketRanges) {
        BucketRanges registered = ranges.get(bucketRanges);
        if (registered != null) {
            return registered;
        }
        ranges.put(bucketRanges, bucketRanges);
        return bucketRanges;
    }
}
