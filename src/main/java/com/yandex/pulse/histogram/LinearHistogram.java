package com.yandex.pulse.histogram;

class LinearHistogram extends Histogram {
    LinearHistogram(String name, BucketRanges ranges) {
        super(name, ranges);
    }

    /**
     * Factory to create samplers with linearly spaced buckets distribution.
     * @param maxValue value to be sampled
     * @param bucketCount count of samples range
     */
    static HistogramBase create(String name, int maxValue, int bucketCount) {
        // Min is always 1; only maxValue and bucketCount come from the caller.
        final InspectionResult result = inspect(1, maxValue, bucketCount);
        assert result.valid;
        Factory factory = new Factory(name, result.min, result.max, result.bucketCount);

        return factory.build();
    }

    /**
     * boundaries[1] is min and boundaries[bucketCount - 1] is max, with even steps between,
     * rounded to nearest. Example: min 1, max 5, 6 buckets gives 1, 2, 3, 4, 5, then
     * Integer.MAX_VALUE.
     */
    static void computeLinearRanges(int min, int max, BucketRanges ranges) {
        double min_f = (double) min;
        double max_f = (double) max;
        final int bucketCount = ranges.boundaries.length - 1;
        for (int i = 1; i < bucketCount; i++) {
            double linear_range =
                    (min_f * (bucketCount - 1 - i) + max_f * (i - 1)) / (bucketCount - 2);
            ranges.boundaries[i] = (int)(linear_range + 0.5);
        }
        ranges.boundaries[ranges.boundaries.length - 1] = Integer.MAX_VALUE;
        ranges.updateChecksum();
    }

    static class Factory extends Histogram.Factory {
        Factory(String name, int min, int max, int bucketCount) {
            // Passing LinearHistogram.class makes build() reject a name already registered as
            // another histogram type.
            super(name, LinearHistogram.class, min, max, bucketCount);
        }

        @Override
        final BucketRanges createRanges() {
            BucketRanges r = new BucketRanges(bucketCount + 1);
            computeLinearRanges(min, max, r);
            return r;
        }

        /**
         * Specialization point for classes for instantiation of a derivative of this histogram with
         * specified bucket ranges.
         */
        @Override
        final HistogramBase createHistogram(BucketRanges r) {
            return new LinearHistogram(name, r);
        }
    }
}
