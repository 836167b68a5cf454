/*
 * Holds the ascending boundary array of a histogram and maps a sample to its bucket by binary
 * search. Equality and hashing rest on the boundary contents, so equal ranges can be deduplicated.
 */
package com.yandex.pulse.histogram;

import java.util.Arrays;
import java.util.zip.CRC32;

/**
 * The bucket boundaries of a histogram: bucket i holds the samples from boundaries[i] up to, not
 * including, boundaries[i + 1]. A checksum over the boundaries tells when they were changed after
 * construction. Equal ranges are shared between histograms (StatisticsRecorder.registerRanges).
 */
final class BucketRanges {
    final int[] boundaries;
    private long checksum;

    BucketRanges(int size) {
        this.boundaries = new int[size];
    }

    void updateChecksum() {
        checksum = calculateChecksum();
    }

    boolean hasValidChecksum() {
        return checksum == calculateChecksum();
    }

    private long calculateChecksum() {
        CRC32 crc = new CRC32();
        for (int boundary : boundaries) {
            // CRC32.update(int) uses only the low eight bits, so these four calls feed each
            // boundary's bytes from most to least significant.
            crc.update(boundary >>> 24);
            crc.update(boundary >>> 16);
            crc.update(boundary >>> 8);
            crc.update(boundary);
        }
        return crc.getValue();
    }

    /**
     * The index of the bucket that holds the value: the last boundary not above it.
     */
    int bucketIndex(int value) {
        int low = 0;
        // The last boundary only closes the last bucket, so the search covers indexes 0 to length
        // - 2; a value below boundaries[0] gets 0, and one at or above the last boundary gets the
        // last bucket.
        int high = boundaries.length - 2;
        while (low < high) {
            // Rounding middle up keeps the loop from stalling when low = high - 1. Example:
            // boundaries {0, 1, 5, 10} and value 7 give middle 1 (low 1), then middle 2 (5 <= 7,
            // low 2), result 2.
            int middle = (low + high + 1) >>> 1;
            if (boundaries[middle] <= value) {
                low = middle;
            } else {
                high = middle - 1;
            }
        }
        return low;
    }

    int bucketCount() {
        return boundaries.length - 1;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BucketRanges && Arrays.equals(boundaries, ((BucketRanges) o).boundaries);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(boundaries);
    }
}
