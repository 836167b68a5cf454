/*
 * Holds a HistogramFlattener, a LongSparseArray of Integer values keyed by long, and an
 * AtomicBoolean that starts false, all package-visible.
 */
package com.yandex.pulse.histogram;

import androidx.collection.LongSparseArray;

import java.util.concurrent.atomic.AtomicBoolean;

public class HistogramSnapshotManager {
    final HistogramFlattener flattener;
    final LongSparseArray<Integer> loggedSnapshots = new LongSparseArray<>();
    final AtomicBoolean inProgress = new AtomicBoolean(false);

    public HistogramSnapshotManager(HistogramFlattener flattener) {
        this.flattener = flattener;
    }
}
