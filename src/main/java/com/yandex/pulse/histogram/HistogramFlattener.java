package com.yandex.pulse.histogram;

/**
 * Receives the histogram deltas that a HistogramSnapshotManager takes, to write them into a log.
 */
public interface HistogramFlattener {
}
