/*
 * Records histogram samples per bucket index of the shared BucketRanges. accumulate first tries
 * the lock-free single-sample path. mountCounts creates the AtomicIntegerArray once and moves the
 * held sample into it, and every later write goes to the array. totalCount and iterator read
 * whichever store is in use, and accumulateFrom merges another sample set bucket by bucket when
 * its boundaries match.
 */
package com.yandex.pulse.histogram;

import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Histogram samples counted per bucket of the given ranges. While all samples fall in one bucket
 * they are kept in the metadata's single-sample holder; the first sample of another bucket moves
 * them into a counts array, which is used from then on.
 */
class SampleVector extends HistogramSamples {
    final BucketRanges bucketRanges;
    /**
     * Written only inside mountCounts, under the lock, and never reset; volatile lets readers
     * outside the lock see the finished array.
     */
    private volatile AtomicIntegerArray counts;

    SampleVector(long hash, BucketRanges bucketRanges) {
        super(hash, new Metadata());
        this.bucketRanges = bucketRanges;
    }

    @Override
    final void accumulate(int value, int count) {
        final int index = bucketRanges.bucketIndex(value);
        // Once counts exists the single-sample path is skipped; when addAtomically returns true
        // the method ends without touching the array or addToTotals.
        if (counts == null && addAtomically(value, count, index)) {
            return;
        }
        mountCounts().addAndGet(index, count);
        // The 1L widens the product before multiplying: value 100000 with count 50000 gives
        // 5000000000, which is beyond int range.
        addToTotals(value * 1L * count, count);
    }

    @Override
    final boolean accumulateFrom(SampleCountIterator it, int subtract) {
        // The array is mounted up front, so a merge always moves the vector off the single-sample
        // path, even when the iterator is empty.
        final AtomicIntegerArray counts = mountCounts();
        while (!it.atEnd()) {
            final int min = it.getMin();
            final int index = bucketRanges.bucketIndex(min);
            // Each incoming bucket must match one of these buckets exactly; false comes back on
            // the first mismatch, and buckets merged before it stay added.
            if (bucketRanges.boundaries[index] != min || bucketRanges.boundaries[index + 1] != it.getMax()) {
                // The other samples were counted in other ranges.
                return false;
            }
            counts.addAndGet(index, subtract != 0 ? -it.getCount() : it.getCount());
            it.next();
        }
        return true;
    }

    @Override
    final int totalCount() {
        // peek reads the holder without taking it; array buckets are read one by one, so the sum
        // is no single atomic view while others add.
        int total = SingleSample.getCount(AtomicSingleSample.peek(metadata.redundantCount));
        final AtomicIntegerArray counts = this.counts;
        if (counts != null) {
            for (int i = 0; i < counts.length(); i++) {
                total += counts.get(i);
            }
        }
        return total;
    }

    @Override
    public final SampleCountIterator iterator() {
        // Counts are copied into a plain array first, so samples added during iteration do not
        // change what the iterator reports.
        final int[] values = new int[bucketRanges.bucketCount()];
        final AtomicIntegerArray counts = this.counts;
        if (counts != null) {
            for (int i = 0; i < values.length; i++) {
                values[i] = counts.get(i);
            }
        } else {
            final int single = AtomicSingleSample.peek(metadata.redundantCount);
            if (single != 0) {
                values[SingleSample.getIndex(single)] = SingleSample.getCount(single);
            }
        }
        return new Iterator(values);
    }

    /**
     * The counts array, made on first need; the single sample taken over into it.
     */
    private AtomicIntegerArray mountCounts() {
        AtomicIntegerArray result = counts;
        if (result == null) {
            synchronized (this) {
                result = counts;
                if (result == null) {
                    result = new AtomicIntegerArray(bucketRanges.bucketCount());
                    // The held sample is moved into the array before counts is published, so no
                    // reader sees an array that lacks it.
                    final int single = AtomicSingleSample.takeAndReset(metadata.redundantCount);
                    if (single != 0) {
                        result.addAndGet(SingleSample.getIndex(single), SingleSample.getCount(single));
                    }
                    counts = result;
                }
            }
        }
        return result;
    }

    /**
     * Walks the buckets with a count other than 0, in ascending order.
     */
    private final class Iterator implements SampleCountIterator {
        private final int[] values;
        private int index = -1;

        Iterator(int[] values) {
            this.values = values;
            // Starting at -1 and calling next lands on the first nonzero bucket; with all counts
            // zero, index becomes values.length and atEnd is true at once.
            next();
        }

        @Override
        public boolean atEnd() {
            return index >= values.length;
        }

        @Override
        public void next() {
            do {
                index++;
            } while (index < values.length && values[index] == 0);
        }

        @Override
        public int getMin() {
            return bucketRanges.boundaries[index];
        }

        @Override
        public long getMax() {
            return bucketRanges.boundaries[index + 1];
        }

        @Override
        public int getCount() {
            return values[index];
        }

        @Override
        public boolean isOverflow() {
            return false;
        }

        @Override
        public int getFlags() {
            return 0;
        }
    }
}
