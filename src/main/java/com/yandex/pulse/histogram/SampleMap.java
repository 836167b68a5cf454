/*
 * Stores samples as exact values mapped to counts, so each bucket spans a single value. accumulate
 * updates one value's count and the shared totals. accumulateFrom merges another iterator's
 * buckets into the counts only, leaving the totals to add or subtract in HistogramSamples.
 */
package com.yandex.pulse.histogram;

import android.util.SparseIntArray;

/**
 * Histogram samples stored as a sparse map from sample value to count.
 */
class SampleMap extends HistogramSamples {
    private final SparseIntArray counts = new SparseIntArray();

    SampleMap(long hash) {
        super(hash, new Metadata());
    }

    SampleMap() {
        this(0);
    }

    @Override
    public final SampleCountIterator iterator() {
        return new SampleMapIterator(counts);
    }

    @Override
    final void accumulate(int value, int count) {
        // get returns 0 for a missing key, so the first sample of a value creates its entry.
        counts.put(value, counts.get(value) + count);
        // value * 1L keeps the product in long before it is added to the sum.
        addToTotals(value * 1L * count, count);
    }

    @Override
    final int totalCount() {
        int count = 0;
        for (int i = 0; i < counts.size(); i++) {
            count += counts.valueAt(i);
        }
        return count;
    }

    @Override
    final boolean accumulateFrom(SampleCountIterator iterator, int subtract) {
        while (!iterator.atEnd()) {
            int sampleMin = iterator.getMin();
            long sampleMax = iterator.getMax();
            int count = iterator.getCount();

            // Rejects any bucket wider than one value, such as min 10 and max 20; entries merged
            // before that bucket stay applied.
            if (sampleMin + 1L != sampleMax) {
                // Only buckets of size 1 are supported.
                return false;
            }
            // Subtracting can leave an entry at zero, and the iterator skips such entries.
            counts.put(sampleMin, counts.get(sampleMin) + (subtract != 0 ? -count : count));
            iterator.next();
        }
        return true;
    }
}
