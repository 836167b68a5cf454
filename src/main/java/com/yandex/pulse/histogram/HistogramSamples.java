/*
 * Base for a histogram's sample storage. Subclasses keep the per-bucket counts, and a shared
 * Metadata keeps the hash, the running sum and the count. add and subtract merge another set of
 * samples into both the totals and the buckets. addAtomically tries to record into the
 * single-sample slot inside Metadata.
 */
package com.yandex.pulse.histogram;

public abstract class HistogramSamples {
    /**
     * Holds the histogram hash and sample totals.
     */
    final Metadata metadata;

    /**
     * The metadata hash must be zero or equal to the argument; a zero hash is filled in, so a
     * fresh Metadata takes the given hash.
     */
    HistogramSamples(long hash, Metadata metadata) {
        assert metadata.hash == 0 || metadata.hash == hash;
        this.metadata = metadata;
        if (this.metadata.hash == 0) {
            this.metadata.hash = hash;
        }
    }

    public abstract SampleCountIterator iterator();

    abstract int totalCount();

    public final long getSum() {
        return metadata.sum.get();
    }

    final int getCount() {
        return metadata.count.get();
    }

    final void add(HistogramSamples other) {
        addToTotals(other.getSum(), other.getCount());
        // The second argument 0 means add, and subtract passes 1. Totals change before the
        // buckets, and a false result is checked only by the assertion.
        boolean success = accumulateFrom(other.iterator(), 0);
        assert success;
    }

    final void subtract(HistogramSamples other) {
        addToTotals(-other.getSum(), -other.getCount());
        boolean success = accumulateFrom(other.iterator(), 1);
        assert success;
    }

    /**
     * Records count samples of value in the single-sample slot for bucket key. It returns false,
     * changing no totals, when the slot is disabled, holds another key, or would leave the range
     * 0..65535. value * 1L keeps the product in long, so 100000 * 50000 does not overflow int.
     */
    final boolean addAtomically(int value, int count, int key) {
        if (AtomicSingleSample.add(metadata.redundantCount, key, count)) {
            addToTotals(value * 1L * count, count);
            return true;
        }
        return false;
    }

    abstract void accumulate(int value, int count);

    abstract boolean accumulateFrom(SampleCountIterator it, int subtract);

    /**
     * Updates the sum and count to keep those numbers consistent with a change in one of
     * the records of the histogram.
     */
    final void addToTotals(long delta, int count) {
        metadata.sum.getAndAdd(delta);
        metadata.count.getAndAdd(count);
    }
}
