/*
 * Gets or registers a named histogram through StatisticsRecorder and adds positive counts to a
 * live SampleMap. Each snapshot moves everything live into a new map and adds that map to the
 * logged totals, under the same lock as addCount.
 */
package com.yandex.pulse.histogram;

/**
 * A histogram with one bucket per distinct sample value, for values too scattered for ranges.
 */
class SparseHistogram extends HistogramBase {
    private final SampleMap liveSamples, loggedSamples;

    private SparseHistogram(String name) {
        super(name);
        this.liveSamples = new SampleMap(MetricsHashes.md5Hash(name));
        this.loggedSamples = new SampleMap(liveSamples.metadata.hash);
    }

    static HistogramBase create(String name) {
        HistogramBase histogram = StatisticsRecorder.findHistogram(name);
        if (histogram == null) {
            histogram = StatisticsRecorder.registerHistogram(new SparseHistogram(name));
        }
        // The registry may hand back a histogram of another class under this name; that case
        // throws instead of returning the mismatched type.
        if (histogram.getClass() != SparseHistogram.class) {
            throw new IllegalStateException("Histogram " + name + " has mismatched type");
        }
        return histogram;
    }

    @Override
    public final void addSample(int sample) {
        addCount(sample, 1);
    }

    @Override
    public final synchronized void addCount(int sample, int count) {
        // Counts of 0 or below are dropped without error.
        if (count <= 0) {
            return;
        }
        liveSamples.accumulate(sample, count);
    }

    @Override
    final long getHash() {
        return liveSamples.metadata.hash;
    }

    @Override
    final boolean hasSameRanges(int min, int max, int bucketCount) {
        // No ranges: any construction arguments match.
        return true;
    }

    @Override
    final synchronized HistogramSamples snapshot() {
        final SampleMap snapshot = new SampleMap(liveSamples.metadata.hash);
        snapshot.add(liveSamples);
        // Subtracting the copy leaves nothing of it in live, so each snapshot is a delta. Example:
        // live {7: 3} gives a snapshot of {7: 3}, and logged gains 3 for the value 7.
        liveSamples.subtract(snapshot);
        loggedSamples.add(snapshot);
        return snapshot;
    }
}
