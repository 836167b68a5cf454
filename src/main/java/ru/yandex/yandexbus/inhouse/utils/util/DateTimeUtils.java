/*
 * Formats times for display: each path shifts UTC milliseconds by the zone offset and prints the
 * result as if it were UTC, which gives the wall-clock time of that zone without looking up a
 * named time zone. Several public methods are aliases of one another.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import android.content.res.Resources;
import android.text.format.DateUtils;

import com.yandex.mapkit.Time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime;

/**
 * Times as the app shows them: hours and minutes in the time zone of the place that they are of.
 */
public final class DateTimeUtils {

    private static final String HOURS_MINUTES = "HH:mm";

    private DateTimeUtils() {
    }

    /**
     * "HH:mm" of the date-time in its own time zone, e.g. 07:05.
     */
    public static String formatTime(DateTime dateTime) {
        return hoursMinutes(dateTime.getUtcMillis(), dateTime.getTimeZoneOffsetMillis());
    }

    /**
     * Alias that returns exactly what formatTime(DateTime) returns; format below is another.
     */
    public static String dateTimeToHoursMinutes(DateTime dateTime) {
        return formatTime(dateTime);
    }

    public static String format(DateTime dateTime) {
        return formatTime(dateTime);
    }

    /**
     * "HH:mm" of a map SDK time (seconds since the epoch) in its own time zone.
     */
    public static String formatTime(Resources resources, Time time) {
        // The map time is in seconds, so both the value and the offset are scaled to milliseconds;
        // 1000L makes the offset's product a long.
        return hoursMinutes(time.getValue() * 1000, time.getTzOffset() * 1000L);
    }

    /**
     * How long ago the time was, as the system words it ("5 minutes ago").
     */
    public static String formatTimeAgo(Resources resources, Time time) {
        // Measured against the current system clock, in whole minutes at the finest.
        return DateUtils.getRelativeTimeSpanString(time.getValue() * 1000, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * "HH:mm – HH:mm" of the two times.
     */
    public static String formatTimeInterval(Resources resources, Time begin, Time end) {
        return formatTime(resources, begin) + " – " + formatTime(resources, end);
    }

    public static String formatTimePeriod(Resources resources, Time begin, Time end) {
        return formatTimeInterval(resources, begin, end);
    }

    /**
     * True on the day of the month (1-31) of the month (0-11, as Calendar counts them).
     */
    public static boolean isToday(int dayOfMonth, int month) {
        Calendar now = Calendar.getInstance();
        // Compares against the device's default time zone and calendar, and ignores the year.
        return now.get(Calendar.DAY_OF_MONTH) == dayOfMonth && now.get(Calendar.MONTH) == month;
    }

    private static String hoursMinutes(long utcMillis, long timeZoneOffsetMillis) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe;
        // Locale.US keeps the digits ASCII.
        SimpleDateFormat format = new SimpleDateFormat(HOURS_MINUTES, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Example: utcMillis 0 with an offset of 10,800,000 (three hours) formats the instant
        // 03:00 UTC, printed as 03:00.
        return format.format(new Date(utcMillis + timeZoneOffsetMillis));
    }
}
