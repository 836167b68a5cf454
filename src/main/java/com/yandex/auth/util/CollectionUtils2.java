/*
 * Static helpers with no shared state: an SDK level check, equality and emptiness checks that
 * accept null, and reading and writing UTC dates in DATE_FORMAT.
 */
package com.yandex.auth.util;

import android.os.Build;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Small checks shared by the account manager's classes.
 */
public class CollectionUtils2 {
    /**
     * The form of the dates that the account database keeps, in UTC.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static boolean isSdkAtLeast(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal; a null and a non-null never are.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEmpty(Object[] array) {
        // Null counts as empty.
        return array == null || array.length == 0;
    }

    /**
     * A missing or unreadable date gives the epoch, which is always in the past.
     */
    public static Date parseDate(String date) {
        if (date != null) {
            try {
                // When parsing fails, the ParseException is swallowed and the epoch is returned
                // below.
                return newDateFormat().parse(date);
            } catch (ParseException ignored) {
            }
        }
        return new Date(0);
    }

    public static String formatDate(Date date) {
        return newDateFormat().format(date);
    }

    private static SimpleDateFormat newDateFormat() {
        // A new format is made on each call because SimpleDateFormat is not thread-safe. Locale.US
        // keeps the digits ASCII whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
