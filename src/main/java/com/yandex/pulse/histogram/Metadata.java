package com.yandex.pulse.histogram;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * hash 0 means not yet set (see HistogramSamples); redundantCount 0 means empty, and -1 means
 * taken by AtomicSingleSample.takeAndReset.
 */
class Metadata {

    /** Single sample holder.
     * {@see AtomicSingleSample}
     * */
    public final AtomicInteger redundantCount = new AtomicInteger(0);

    /**
     * The hash of histogram name, used to associate particular values with
     * particular names.
     */
    public long hash;

    /** Total count of samples in this metadata holder */
    public final AtomicInteger count = new AtomicInteger(0);

    /** Sum of all sampled values */
    public final AtomicLong sum = new AtomicLong(0);
}
