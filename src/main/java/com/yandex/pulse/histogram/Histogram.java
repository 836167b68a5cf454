package com.yandex.pulse.histogram;

import android.util.Log;

import java.util.Locale;

/**
 * Histogram samples statistics and records them in a form regulated by BucketRanges.
 */
class Histogram extends HistogramBase {
    /**
     * liveSamples collects new samples; loggedSamples keeps the running total of everything taken
     * by snapshot(). Both carry the MD5 hash of the name.
     */
    private final SampleVector liveSamples, loggedSamples;

    Histogram(String name, BucketRanges ranges) {
        super(name);

        this.liveSamples = new SampleVector(MetricsHashes.md5Hash(name), ranges);
        this.loggedSamples = new SampleVector(liveSamples.metadata.hash, ranges);
    }

    /**
     * Factory to create samplers with custom buckets distribution.
     * @param min value to be sampled (>= 1)
     * @param max value to be sampled (> min)
     * @param bucketCount count of samples range (>= 3)
     */
    static HistogramBase create(String name, int min, int max, int bucketCount) {
        // Bad arguments are adjusted, not rejected; the histogram is built from the adjusted
        // values.
        final InspectionResult result = inspect(min, max, bucketCount);

        if (!result.valid) {
            Log.e(Histogram.class.getSimpleName(), "Requested histogram construction arguments were changed. See details above.");
        }

        return new Factory(name, Histogram.class, result.min, result.max, result.bucketCount).build();
    }

    @Override
    public final void addSample(int sample) {
        addCount(sample, 1);
    }

    @Override
    public final void addCount(int sample, int count) {
        assert getBucketRange(0) == 0;
        assert getBucketRange(liveSamples.bucketRanges.boundaries.length - 1) == Integer.MAX_VALUE;
        assert count > 0;

        // Clamp sample to greatest representable sample value
        if (sample > Integer.MAX_VALUE - 1) {
            // Boundaries end at Integer.MAX_VALUE, so this is the largest value below the last
            // boundary and lands in the top bucket.
            sample = Integer.MAX_VALUE - 1;
        }

        // Clamp sample to least representable sample value
        if (sample < 0) {
            // Negative samples are counted in the lowest bucket, which starts at 0.
            sample = 0;
        }

        // Reached only with assertions disabled; a non-positive count is dropped.
        if (count <= 0) {
            return;
        }

        liveSamples.accumulate(sample, count);
    }

    @Override
    final long getHash() {
        return liveSamples.metadata.hash;
    }

    /**
     * Copying first and then subtracting only the copy means samples added in between stay in
     * liveSamples for the next snapshot instead of being lost.
     */
    @Override
    final HistogramSamples snapshot() {
        // Copy the live samples.
        final SampleVector snapshot = new SampleVector(liveSamples.metadata.hash, liveSamples.bucketRanges);
        snapshot.add(liveSamples);

        // Remove the snapshotted samples from the live ones.
        liveSamples.subtract(snapshot);

        // Keep track of everything snapshotted so far.
        loggedSamples.add(snapshot);

        return snapshot;
    }

    @Override
    final int countOutOfRange(HistogramSamples snapshot) {
        // Result is a bit set: 0x1 bad checksum, 0x2 boundaries not strictly increasing, 0x4 count
        // field more than 5 above the bucket total, 0x8 more than 5 below it.
        int validation = 0;

        int last = -1;
        // The last boundary is left out of the ordering check.
        for(int i = 0; i < liveSamples.bucketRanges.boundaries.length - 1; i++) {
            int range = getBucketRange(i);
            if (last >= range) {
                validation |= 0x2;
            }
            last = range;
        }

        if (!liveSamples.bucketRanges.hasValidChecksum()) {
            validation |= 0x1;
        }

        // Example: count 110 with buckets summing to 100 gives 10 and sets 0x4; a difference of 5
        // or less sets nothing.
        final long data_small = snapshot.getCount() - snapshot.totalCount();
        if (data_small != 0) {
            final int data_small_int = clampToInt(data_small);
            if (data_small_int > 0) {
                if (data_small_int > 5) {
                    validation |= 0x4;
                }
            } else {
                assert data_small_int < 0;
                if (-data_small_int > 5) {
                    validation |= 0x8;
                }
            }
        }

        return validation;
    }

    // Shrinks the requested histogram construction arguments to fitting values.
    static InspectionResult inspect(int min, int max, int bucketCount) {
        InspectionResult r = new InspectionResult();
        r.valid = true;
        r.min = min;
        r.max = max;
        r.bucketCount = bucketCount;

        if (r.min <= 0) {
            // Minimal positive integer allowed in Histogram sampling.
            r.min = 1;
        }

        // Maximum is adjusted not to reach boundaries since lower bucket is zero length and
        // overflow value is already handled by overflow bucket.
        if (r.max >= Integer.MAX_VALUE) {
            r.max = Integer.MAX_VALUE - 1;
        }

        // Cap the bucket count.
        if (r.bucketCount >= 16384) {
            r.bucketCount = 16383;
        }

        // The swap comes before the bucket checks, so the max - min + 2 limit below works on
        // ordered bounds.
        if (r.min > r.max) {
            Log.e(Histogram.class.getSimpleName(), "Minimum value is greater than maximum value, they were swaped.");
            r.valid = false;
            int temp = r.min;
            r.min = r.max;
            r.max = temp;
        }

        if (r.bucketCount < 3) {
            Log.e(Histogram.class.getSimpleName(), String.format(Locale.US, "Minimum number backets was increased to %d instead of requested %d.", 3, r.bucketCount));
            r.valid = false;
            r.bucketCount = 3;
        }

        // Sane value for bucket count
        if (r.bucketCount > 500 + 2) {
            Log.e(Histogram.class.getSimpleName(), String.format(Locale.US, "Number buckets was limited to %d instead of requested %d.", 500, r.bucketCount));
            r.valid = false;
            r.bucketCount = 500 + 2;
        }

        // Underflow bucket, one bucket per integer from min to max - 1, and the bucket starting at
        // max. Example: min 1, max 5 allows at most 6.
        final int ctr_max_buckets = r.max - r.min + 2;
        if (r.bucketCount > ctr_max_buckets) {
            // Max number of buckets is exactly number of pickable sequential values
            Log.e(Histogram.class.getSimpleName(), String.format(Locale.US, "Number buckets was limited to %d according to minimum and maximum value.", ctr_max_buckets));
            r.valid = false;
            r.bucketCount = ctr_max_buckets;
        }

        return r;
    }

    /**
     * boundaries[0] is not written here; boundaries[1] is min, the last is Integer.MAX_VALUE, and
     * those between are spaced evenly on a log scale toward max.
     */
    static void computeExponentialRanges(int min, int max, BucketRanges ranges) {
        final double log_max = Math.log((double)max);

        // Initialize the first (right after underflow) bucket
        ranges.boundaries[1] = min;

        // Create the corresponding ranges.
        for (int i = 2, last = ranges.boundaries.length - 1; i < last; ++i) {
            final double log_min = Math.log((double)min);
            // Each step spreads the remaining log span over the remaining buckets, so at i = last
            // - 1 the value is max itself, unless the +1 rule has already pushed past it.
            final double log_current = log_min + (log_max - log_min) / (last - i);
            final int current = (int)Math.round(Math.exp(log_current));

            if (current > min) {
                min = current;
            } else {
                // Just enforce that buckets are ever increasing to avoid degenerative
                // double buckets.
                ++min;
            }
            ranges.boundaries[i] = min;
        }

        // Properly initialize the last bucket.
        ranges.boundaries[ranges.boundaries.length - 1] = Integer.MAX_VALUE;

        // Init needed checksum and pre-processing data.
        ranges.updateChecksum();
    }

    @Override
    final boolean hasSameRanges(int min, int max, int bucket_count) {
        // bucket_count must equal boundaries.length - 1, min boundaries[1] and max the
        // second-to-last boundary; -1 is compared when there are fewer than 2 buckets.
        if (bucket_count != liveSamples.bucketRanges.boundaries.length - 1) {
            return false;
        }

        if (min != ((liveSamples.bucketRanges.boundaries.length - 1 < 2) ? -1 : liveSamples.bucketRanges.boundaries[1])) {
            return false;
        }

        if (max != (((liveSamples.bucketRanges.boundaries.length - 1 < 2) ? -1 : liveSamples.bucketRanges.boundaries[(((liveSamples.bucketRanges.boundaries.length - 1) - 1))]))) {
            return false;
        }

        return true;
    }

    private int getBucketRange(int index) {
        return liveSamples.bucketRanges.boundaries[index];
    }

    static final class InspectionResult {
        public int min, max, bucketCount;
        public boolean valid;
    }

    static class Factory {
        String name;
        int min, max, bucketCount;
        Class<? extends HistogramBase> type;

        Factory(String name, Class<? extends HistogramBase> type, int min, int max, int bucketCount) {
            this.name = name;
            this.type = type;
            this.min = min;
            this.max = max;
            this.bucketCount = bucketCount;
        }

        /**
         * Specialization point for classes for their own exponential or linear histogram
         * bucket ranges creation.
         */
        BucketRanges createRanges() {
            // bucketCount + 1 boundaries, since each bucket spans from one boundary to the next.
            BucketRanges r = new BucketRanges((bucketCount) + 1);
            computeExponentialRanges(min, max, r);
            return r;
        }

        /**
         * Specialization point for classes for instantiation of a derivative of this histogram with
         * specified bucket ranges.
         */
        HistogramBase createHistogram(BucketRanges r) {
            return new Histogram(name, r);
        }

        final HistogramBase build() {
            // One histogram per name: an existing one is reused, and the arguments are only
            // checked against it.
            HistogramBase statsManagerHistogram = StatisticsRecorder.findHistogram(name);
            if (null == statsManagerHistogram) {
                BucketRanges ranges = createRanges();
                // From here on the ranges returned by registerRanges are used, not the ones just
                // created.
                ranges = StatisticsRecorder.registerRanges(ranges);

                // Take the construction arguments from the registered ranges.
                if (bucketCount == 0) {
                    // A bucket count of 0 takes min, max and count from the registered ranges, and
                    // the range check below is skipped.
                    bucketCount = ranges.boundaries.length - 1;
                    min = ranges.boundaries[1];
                    max = ranges.boundaries[bucketCount - 1];
                }

                assert min == ranges.boundaries[1];
                assert max == ranges.boundaries[bucketCount - 1];
                statsManagerHistogram = createHistogram(ranges);
                // The instance returned by registerHistogram is the one kept and returned.
                statsManagerHistogram = StatisticsRecorder.registerHistogram(statsManagerHistogram);
            }
            // Exact class match, so a name registered as LinearHistogram cannot be fetched as a
            // plain Histogram, or the reverse.
            if (type != statsManagerHistogram.getClass()) {
                // Histogram Type mismatches the already registered one.
                throw new IllegalStateException("Histogram " + name + " has mismatched type");
            }
            if (bucketCount != 0 && !statsManagerHistogram.hasSameRanges(min, max, bucketCount)) {
                throw new IllegalStateException("Histogram " + name + " has mismatched construction arguments");
            }
            return statsManagerHistogram;
        }
    }
}
