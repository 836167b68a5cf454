/*
 * Multiplies by 3,600,000 and casts to long, dropping fractions of a millisecond; 1.5 hours gives
 * 5,400,000.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.common.utils;

public final class TimeUtils {
    public static final TimeUtils INSTANCE = new TimeUtils();

    private TimeUtils() {
    }

    // Converts hours to milliseconds.
    public static long toMillis(double hours) {
        return (long) (hours * 3.6E06);
    }
}
