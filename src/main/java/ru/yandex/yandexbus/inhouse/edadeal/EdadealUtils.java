/*
 * Static helpers: a lookup of a chain by its id, and short locale-aware text for dates and date
 * ranges.
 */
package ru.yandex.yandexbus.inhouse.edadeal;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class EdadealUtils {

    /**
     * Returns an empty Optional for an unknown id or a null id, because chainId.equals(null) is
     * false for every constant.
     */
    public static Optional<EdadealChain> findChain(@Nullable String id) {
        return Stream.of(EdadealChain.values())
                .filter(chain -> chain.chainId.equals(id))
                .findFirst();
    }

    /**
     * Only the month numbers are compared, not the years.
     */
    public static String formatDateRange(@NonNull Date start, @NonNull Date end, Locale locale) {
        DateFormat withoutMonth = new SimpleDateFormat("dd", locale);
        DateFormat withMonth = new SimpleDateFormat("dd MMM", locale);

        Calendar calendar = new GregorianCalendar();
        calendar.setTime(start);
        int firstMonth = calendar.get(Calendar.MONTH);
        calendar.setTime(end);
        int secondMonth = calendar.get(Calendar.MONTH);

        String range;
        // If start is the 3rd and end is the 9th of one month, the result is "03 – 09" followed by
        // the month abbreviation. If the months differ, both dates show their month. January of
        // one year and January of the next also take this branch.
        if (firstMonth == secondMonth) {
            range = withoutMonth.format(start) + " – " + withMonth.format(end);
        } else {
            range = withMonth.format(start) + " – " + withMonth.format(end);
        }

        return range;
    }

    /**
     * Uses a new formatter on each call; the pattern gives a two-digit day and the abbreviated
     * month name in the given locale.
     */
    public static String formatDay(@NonNull Date day, Locale locale) {
        DateFormat withMonth = new SimpleDateFormat("dd MMM", locale);
        return withMonth.format(day);
    }
}
