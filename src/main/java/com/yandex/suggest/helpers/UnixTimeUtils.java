/*
 * Packs unix times in seconds into 28-bit int keys and back, filling in the high bits from the
 * time this class was loaded.
 */
package com.yandex.suggest.helpers;

public final class UnixTimeUtils {

    private final static long baseTime = currentTimeSeconds() & ~0xFFFFFFFL;

    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    static long toTimestamp(final int unixtimeLast3Bytes) {
        return baseTime | unixtimeLast3Bytes;
    }

    public static int toKey(final long timestamp) {
        return ((int) timestamp) & 0x000000000FFFFFFF;
    }
}
