/*
 * Orders vehicles so that those with an estimated arrival come first, sorted by the first
 * estimated time, and then breaks ties by frequency. A time string that cannot be parsed does not
 * fail the sort. It drops the comparison to the frequency key instead.
 */
package ru.yandex.yandexbus.inhouse.fragment.helper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

import ru.yandex.yandexbus.inhouse.model.Vehicle;

public class ArrivingTimeComparator implements Comparator {
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

    @Override
    public int compare(Object oA, Object oB) {
        return compareVehicles((Vehicle) oA, (Vehicle) oB);
    }

    /**
     * Example: if a has estimated times and b has none, the result is -1 and a sorts first. If
     * neither has any, the time result is 0, so frequencies 5 and 10 give -1.
     */
    public int compareVehicles(Vehicle a, Vehicle b) {
        int result = 0;

        try {
            result = compareEstimatedTime(a, b);
        } catch (ParseException e) {
            // unresolvable date, just leave result = 0 and compare by frequency
        }

        if (result == 0) {
            // use frequency as a secondary key
            result = compareFrequency(a, b);
        }

        return result;
    }

    /**
     * Only the first entry of each estimated list is compared. The parse uses the offset pattern
     * held in dateFormat, and a ParseException goes up to compareVehicles.
     */
    private int compareEstimatedTime(Vehicle a, Vehicle b) throws ParseException {
        int result = 0;
        boolean aHaveEstimated = a.estimated != null;
        boolean bHaveEstimated = b.estimated != null;
        if (aHaveEstimated && bHaveEstimated) {
            Date aEstimated = dateFormat.parse(a.estimated.get(0));
            Date bEstimated = dateFormat.parse(b.estimated.get(0));
            result = aEstimated.compareTo(bEstimated);
        } else if (aHaveEstimated != bHaveEstimated) {
            // vehicles with field `estimated` should be placed first
            result = aHaveEstimated ? -1 : 1;
        }
        return result;
    }

    private int compareFrequency(Vehicle a, Vehicle b) {
        return a.frequencyValue < b.frequencyValue ? -1 : (a.frequencyValue == b.frequencyValue ? 0 : 1);
    }
}
