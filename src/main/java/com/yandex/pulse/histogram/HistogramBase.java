/*
 * Base for named histograms. Callers record values through addSample, addCount or addTime, and
 * package code reads them back through getHash, snapshot, hasSameRanges and countOutOfRange.
 * addTime converts a duration to milliseconds and clamps it to int before recording it.
 */
package com.yandex.pulse.histogram;

import java.util.concurrent.TimeUnit;

public abstract class HistogramBase {
    public final String name;

    HistogramBase(String name) {
        this.name = name;
    }

    public abstract void addSample(int sample);

    /**
     * Add count to a bucket matching the {@code sample}.
     * */
    public abstract void addCount(int sample, int count);

    /**
     * Add a sample for a time.
     * Note: HistogramTimes doesn't support MICROSECOND and NANOSECONDS time units.
     * */
    public final void addTime(long time, TimeUnit unit) {
        // Sub-millisecond units are refused only when assertions are on; otherwise toMillis
        // truncates, so 1500 microseconds is recorded as 1.
        assert unit != TimeUnit.NANOSECONDS && unit != TimeUnit.MICROSECONDS: (
                "TimesHistogram doesn't support MICROSECOND and NANOSECONDS time units. " +
                "Consider using CountHistogram instead.");
        this.addSample(clampToInt(unit.toMillis(time)));
    }

    /**
     * Saturates instead of wrapping: 3_000_000_000L gives Integer.MAX_VALUE, while a plain cast
     * would give a negative number.
     */
    static int clampToInt(long value) {
        if (value > Integer.MAX_VALUE){
            return Integer.MAX_VALUE;
        } else if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        } else {
            return (int)value;
        }
    }

    abstract long getHash();

    abstract boolean hasSameRanges(int min, int max, int bucketCount);

    /**
     * Reports no problems by default; Histogram overrides this and returns bit flags.
     */
    int countOutOfRange(HistogramSamples snapshot) {
        return 0;
    }

    abstract HistogramSamples snapshot();
}
