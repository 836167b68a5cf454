/*
 * Static factories that choose bucket layouts for common cases and hand off to Histogram,
 * LinearHistogram or SparseHistogram. The Histogram and LinearHistogram paths return the already
 * registered histogram of the same name when one exists, and throw if its type or ranges differ.
 */
package com.yandex.pulse.histogram;

import java.util.concurrent.TimeUnit;

public class Histograms {
    /**
     * Suitable for distinct integer values (i.e. enumerations, indexes of rarely changed lists).
     *
     * @param name            histograms name
     * @param predefinedValue value sampled
     */
    public static HistogramBase exactHistogram(String name, int predefinedValue) {
        // predefinedValue 5 gives linear buckets from 1 to 5 with 6 buckets, with boundaries at 1,
        // 2, 3, 4, 5 and Integer.MAX_VALUE.
        return LinearHistogram.create(name, predefinedValue, predefinedValue + 1);
    }

    public static HistogramBase customHistogram(String name, int min, int max, int bucketCount) {
        return Histogram.create(name, min, max, bucketCount);
    }

    public static HistogramBase booleanHistogram(String name) {
        // inspect accepts 102 buckets because max - min + 2 = 101 - 1 + 2 = 102.
        return LinearHistogram.create(name, 101, 102);
    }

    public static HistogramBase sparseHistogram(String name) {
        return SparseHistogram.create(name);
    }

    public static HistogramBase shortTimeHistogram(String name) {
        // Covers 1 to 10000 ms in 50 exponential buckets.
        return createHistogram(name, 1, TimeUnit.SECONDS.toMillis(10), 50);
    }

    public static HistogramBase longTimeHistogram(String name) {
        return createHistogram(name, 10, TimeUnit.MINUTES.toMillis(3), 50);
    }

    public static HistogramBase timeHistogram(String name, TimeUnit timeUnit) {
        // The bounds are 10 and 500000 units in milliseconds; for SECONDS that is 10000 to
        // 500000000, while for MINUTES or longer the max is beyond int range.
        return createHistogram(name, timeUnit.toMillis(10), timeUnit.toMillis(500_000L), 100);
    }

    /**
     * Only max is asserted to fit in int; min is clamped without a check.
     */
    private static HistogramBase createHistogram(String name, long min, long max, int bucketCount) {
        assert max == HistogramBase.clampToInt(max);
        return Histogram.create(name, HistogramBase.clampToInt(min), HistogramBase.clampToInt(max), bucketCount);
    }

    public static HistogramBase countHistogram(String name) {
        return Histogram.create(name, 1, 1_000_000, 50);
    }
}
