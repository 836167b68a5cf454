/*
 * Renders epoch milliseconds as text in the device's default time zone, for analytics events.
 */
package ru.yandex.yandexbus.inhouse.utils.analytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times in analytics events: local time, to the second, in one fixed form.
 */
public final class AnalyticsTime {

    private AnalyticsTime() {
    }

    public static String format(long millis) {
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state.
        // Locale.US keeps the digits Latin on any device.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
