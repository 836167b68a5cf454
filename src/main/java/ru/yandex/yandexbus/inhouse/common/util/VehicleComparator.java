/*
 * Orders vehicles by a chain of keys: first the estimated arrival, then the schedule time, then
 * the frequency, with each tie falling through to the next key. For each key, a vehicle that has a
 * value sorts ahead of one that lacks it. The shared INSTANCE holds one date parser that is used
 * for the estimates.
 */
package ru.yandex.yandexbus.inhouse.common.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.yandex.yandexbus.inhouse.model.Vehicle;

public final class VehicleComparator implements Serializable, Comparator {

    public static final VehicleComparator INSTANCE = new VehicleComparator();

    private final DateFormat dateFormat;

    private VehicleComparator() {
        // The pattern expects a timestamp with a numeric zone offset such as +0300.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
    }

    @Override
    public int compare(@Nullable Object o1, @Nullable Object o2) {
        return compareVehicles((Vehicle) o1, (Vehicle) o2);
    }

    /**
     * Schedule and frequency are consulted only when the estimates tie, including when both
     * vehicles lack estimates or when neither estimate parses.
     */
    public int compareVehicles(@Nullable Vehicle aVehicle, @Nullable Vehicle bVehicle) {
        int result = compareEstimations(aVehicle.estimated, bVehicle.estimated);
        if (result == 0) {
            result = compareScheduleTimes(aVehicle.scheduleTime, bVehicle.scheduleTime);
            result = result != 0 ? result : compareFrequencies(aVehicle, bVehicle);
        }
        return result;
    }

    private int compareEstimations(@Nullable List<String> aEstimations, @Nullable List<String> bEstimations) {
        int result = 0;

        boolean aHaveEstimated = aEstimations != null && !aEstimations.isEmpty();
        boolean bHaveEstimated = bEstimations != null && !bEstimations.isEmpty();
        if (aHaveEstimated && bHaveEstimated) {
            try {
                // Only the first estimate in each list is compared, so the earlier first arrival
                // sorts first.
                Date aEstimated = dateFormat.parse(aEstimations.get(0));
                try {
                    Date bEstimated = dateFormat.parse(bEstimations.get(0));
                    result = aEstimated.compareTo(bEstimated);
                } catch (ParseException e) {
                    result = 1;
                }
            } catch (ParseException e) {
                try {
                    dateFormat.parse(bEstimations.get(0));
                    result = -1;
                } catch (ParseException bException) {
                    // When neither estimate parses, the two vehicles are treated as a tie.
                    result = 0;
                }
            }
        } else if (aHaveEstimated != bHaveEstimated) {
            // When exactly one side has estimates, that side sorts first: a without estimates and
            // b with them gives 1.
            result = aHaveEstimated ? -1 : 1;
        }

        return result;
    }

    private int compareFrequencies(@NonNull Vehicle aVehicle, @NonNull Vehicle bVehicle) {
        // frequencyValue counts only when frequency is set; otherwise it is treated as absent.
        Integer aFrequency = aVehicle.frequency != null ? aVehicle.frequencyValue : null;
        Integer bFrequency = bVehicle.frequency != null ? bVehicle.frequencyValue : null;
        return compareFrequencyValues(aFrequency, bFrequency);
    }

    private int compareScheduleTimes(@Nullable String aScheduleTime, @Nullable String bScheduleTime) {
        int result = 0;

        boolean aHaveFreq = aScheduleTime != null;
        boolean bHaveFreq = bScheduleTime != null;
        if (aHaveFreq && bHaveFreq) {
            // Schedule times are compared as plain text, ignoring case, not as parsed times.
            result = aScheduleTime.compareToIgnoreCase(bScheduleTime);
        } else if (aHaveFreq != bHaveFreq) {
            result = aHaveFreq ? -1 : 1;
        }

        return result;
    }

    private int compareFrequencyValues(@Nullable Integer aInt, @Nullable Integer bInt) {
        int result = 0;

        // Negative values count as absent, so -1 sorts after any value of 0 or more and ties with
        // null.
        boolean aHaveInt = aInt != null && aInt >= 0;
        boolean bHaveInt = bInt != null && bInt >= 0;
        if (aHaveInt && bHaveInt) {
            result = aInt.compareTo(bInt);
        } else if (aHaveInt != bHaveInt) {
            result = aHaveInt ? -1 : 1;
        }

        return result;
    }
}
