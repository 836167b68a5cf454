/*
 * Counts whole days between two millisecond timestamps, never returning a negative count.
 */
package ru.yandex.searchlib.stat;

import java.util.concurrent.TimeUnit;

public class StatHelper {
    public static long daysBetween(long dateFrom, long dateTo) {
        // For example, a 36-hour gap gives floor(1.5) = 1, while a reversed pair gives a negative
        // value that is clamped to 0.
        long daysBetween = (long) Math.floor(((double)dateTo - (double)dateFrom) /
                (double) TimeUnit.DAYS.toMillis(1));
        if (daysBetween < 0) {
            daysBetween = 0;
        }
        return daysBetween;
    }
}
