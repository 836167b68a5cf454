/*
 * Turns the millisecond gap between two moments into whole minutes; diffInMinutes is another name
 * for minutesBetween.
 */
package ru.yandex.yandexbus.inhouse.utils.ui;

import java.util.concurrent.TimeUnit;

/**
 * Whole minutes between two moments, for arrival estimations.
 */
public final class EstimatedDiffUtils {

    private EstimatedDiffUtils() {
    }

    /**
     * Whole minutes from now until the moment (both in milliseconds), rounded down; negative for a
     * moment that has passed.
     */
    public static int minutesBetween(long nowMillis, long momentMillis) {
        // toMinutes truncates toward zero: 90 000 ms gives 1 and -90 000 ms gives -1, not -2, so
        // the first minute after a moment has passed still reads 0.
        return (int) TimeUnit.MILLISECONDS.toMinutes(momentMillis - nowMillis);
    }

    public static int diffInMinutes(long nowMillis, long momentMillis) {
        return minutesBetween(nowMillis, momentMillis);
    }
}
