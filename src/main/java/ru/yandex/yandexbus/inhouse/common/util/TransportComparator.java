/*
 * Orders Transport entries through the shared INSTANCE. compareTransports tries each criterion in
 * turn and moves to the next only on a tie. The estimation criterion parses timestamps with the
 * instance's single DateFormat.
 */
package ru.yandex.yandexbus.inhouse.common.util;

import android.support.annotation.Nullable;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.yandex.yandexbus.inhouse.stop.card.items.Transport;

/**
 * Provides order relation like this:
 * <ol>
 * <li>
 * Bookmarked vs. notBookmarked
 * </li>
 * <li>
 * Online vs. offline (non-empty estimations vs. empty), then the first estimation
 * </li>
 * <li>
 * scheduleTime != null vs. scheduleTime == null
 * </li>
 * <li>
 * scheduleTime vs. scheduleTime, ignoring case
 * </li>
 * <li>
 * frequency, known non-negative values vs. unknown ones
 * <br>
 * unknown values are treated as if they were INT.MAX
 * </li>
 * </ol>
 */
public final class TransportComparator implements Serializable, Comparator{

    public static final TransportComparator INSTANCE = new TransportComparator();

    /**
     * Only the first entry of each estimation list is parsed with this format, as a timestamp
     * ending in a numeric zone offset such as +0300.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());

    @Override
    public int compare(Object lhs, Object rhs) {
        // Both arguments must be Transport instances, and any other type fails the cast.
        return compareTransports((Transport) lhs, (Transport) rhs);
    }

    private TransportComparator() {
    }

    public int compareTransports(Transport aTransport, Transport bTransport) {
        int result = compareBookmarked(aTransport.isBookmarked(), bTransport.isBookmarked());

        if (result == 0) {
            result = compareEstimations(aTransport.getVehicle().estimated, bTransport.getVehicle().estimated);

            if (result == 0) {
                result = compareScheduleTime(aTransport.getVehicle().scheduleTime, bTransport.getVehicle().scheduleTime);

                // Frequency is consulted only when the schedule times also tie.
                result = result != 0 ? result : compareFrequency(aTransport.getFrequencyValue(), bTransport.getFrequencyValue());
            }
        }

        return result;
    }

    private int compareBookmarked(boolean aBookmarked, boolean bBookmarked) {
        // The reversed order puts true first: a bookmarked a against an unbookmarked b gives
        // false.compareTo(true), which is -1.
        return Boolean.valueOf(bBookmarked).compareTo(aBookmarked);/*bookmarked goes first*/
    }

    private int compareEstimations(@Nullable List<String> aEstimations, @Nullable List<String> bEstimations) {
        // A null list and an empty one are treated alike, as having no estimation.
        boolean aHaveEstimated = aEstimations != null && !aEstimations.isEmpty();
        boolean bHaveEstimated = bEstimations != null && !bEstimations.isEmpty();

        int result = 0;

        if (aHaveEstimated && bHaveEstimated) {
            Date aEstimated;
            try {
                aEstimated = dateFormat.parse(aEstimations.get(0));
            } catch (ParseException e) {
                // A first estimation that fails to parse sorts its transport ahead. When both
                // fail, a is checked first, so the result is -1.
                return -1;
            }
            Date bEstimated;
            try {
                bEstimated = dateFormat.parse(bEstimations.get(0));
            } catch (ParseException e) {
                return 1;
            }

            // The earlier estimated time sorts first.
            result = aEstimated.compareTo(bEstimated);
        } else if (aHaveEstimated != bHaveEstimated) {
            result = aHaveEstimated ? -1 : 1; /*non-empty beats empty*/
        }

        return result;
    }

    private int compareFrequency(@Nullable Integer aFrequency, @Nullable Integer bFrequency) {
        return compareNonNegative(aFrequency, bFrequency);
    }

    private int compareScheduleTime(@Nullable String aScheduleTime, @Nullable String bScheduleTime) {
        boolean aHaveFreq = aScheduleTime != null;
        boolean bHaveFreq = bScheduleTime != null;
        int result = 0;

        if (aHaveFreq && bHaveFreq) {
            // This is a text comparison ignoring case, so "10" sorts before "9" because '1'
            // precedes '9'.
            result = aScheduleTime.compareToIgnoreCase(bScheduleTime);
        } else if (aHaveFreq != bHaveFreq) {
            result = aHaveFreq ? -1 : 1;/*non-empty beats empty*/
        }

        return result;
    }

    private int compareNonNegative(@Nullable Integer aInt, @Nullable Integer bInt) {
        // Null and negative values both count as unknown. Two unknowns tie, and a known value,
        // even 0, sorts ahead of an unknown.
        boolean aHaveInt = aInt != null && aInt >= 0;
        boolean bHaveInt = bInt != null && bInt >= 0;
        int result = 0;

        if (aHaveInt && bHaveInt) {
            result = aInt.compareTo(bInt);
        } else if (aHaveInt != bHaveInt) {
            result = aHaveInt ? -1 : 1;/*non-empty beats empty*/
        }

        return result;
    }
}
