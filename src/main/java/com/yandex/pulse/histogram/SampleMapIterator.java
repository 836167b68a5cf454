/*
 * Walks a SparseIntArray of value-to-count entries in ascending key order and presents each
 * non-zero entry as the bucket [key, key + 1). It reads the live array, so changing the map while
 * iterating shifts what index points at.
 */
package com.yandex.pulse.histogram;

import android.util.SparseIntArray;

class SampleMapIterator implements SampleCountIterator {
    private final SparseIntArray counts;
    private int index;

    SampleMapIterator(SparseIntArray counts) {
        this.counts = counts;
        this.index = 0;

        // Moves to the first non-zero entry, so the getters are usable at once unless atEnd is
        // true.
        skipEmptyBuckets();
    }

    @Override
    public final boolean atEnd() {
        return index >= counts.size();
    }

    @Override
    public final void next() {
        assert !atEnd();

        ++index;
        skipEmptyBuckets();
    }

    @Override
    public final int getMin() {
        assert !atEnd();
        return counts.keyAt(index);
    }

    @Override
    public final long getMax() {
        assert !atEnd();
        // Widened to long before adding 1, so Integer.MAX_VALUE gives 2147483648 instead of
        // wrapping.
        return ((long) counts.keyAt(index)) + 1;
    }

    @Override
    public final int getCount() {
        assert !atEnd();
        return counts.valueAt(index);
    }

    @Override
    public final boolean isOverflow() {
        assert !atEnd();
        // Every bucket here is a single value, so none is an overflow bucket.
        return false;
    }

    @Override
    public final int getFlags() {
        // With assertions off this returns -1.
        assert false;
        return -1;
    }

    // Moves |index| to the position of the next non-zero bucket.
    private void skipEmptyBuckets() {
        if (atEnd()) {
            return;
        }

        // Stops at the first non-zero count; zero entries can come from subtraction in SampleMap.
        for (; index < counts.size(); ++index) {
            if (counts.valueAt(index) != 0) {
                return;
            }
        }
    }
}
