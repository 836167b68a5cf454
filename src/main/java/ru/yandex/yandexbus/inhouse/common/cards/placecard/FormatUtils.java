/*
 * Turns an epoch time in seconds into a UTC time-of-day string, choosing a 24-hour or 12-hour
 * pattern from the device setting.
 */
package ru.yandex.yandexbus.inhouse.common.cards.placecard;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class FormatUtils {

    /**
     * The holder class is only initialised when formatTime first touches it, and the single
     * TimeZone is then reused.
     */
    static class UtcHolder {
        private static final TimeZone utcZone = TimeZone.getTimeZone("UTC");
    }

    // Formats a time given in seconds as a UTC time of day, honoring the 24-hour setting.
    public static String formatTime(Context context, long epochSeconds) {
        TimeZone utcZone = UtcHolder.utcZone;

        Calendar c = Calendar.getInstance();
        c.setTimeZone(utcZone);
        // Seconds become milliseconds; for example, 3600 gives 3600000 ms, shown as 1:00 or 1:00
        // AM in UTC.
        c.setTimeInMillis(epochSeconds * 1000);

        SimpleDateFormat dateFormat = new SimpleDateFormat();
        // The formatter needs the zone too, otherwise it would print in the device default zone.
        dateFormat.setTimeZone(utcZone);
        dateFormat.applyPattern(DateFormat.is24HourFormat(context) ? "H:mm" : "h:mm a");
        return dateFormat.format(c.getTime());
    }

}
