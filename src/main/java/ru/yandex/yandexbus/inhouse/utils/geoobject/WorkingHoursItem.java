package ru.yandex.yandexbus.inhouse.utils.geoobject;

import android.util.Pair;

import com.yandex.mapkit.search.TimeRange;

import java.util.ArrayList;
import java.util.List;

class WorkingHoursItem {

    /**
     * Day numbers run 0–6; from the documented examples, 0 and 6 are the weekend days.
     */
    public static final Pair<Integer, Integer> weekdaysRange = Pair.create(1, 5);
    public static final Pair<Integer, Integer> weekendRange = Pair.create(0, 6);

    /**
     * Possible statuses:
     * -1: 24 hours
     * -2: No time ranges
     * -3: Other
     */
    public final int status;

    /**
     * Indicates which days it deals with.
     * Pair.first is a start day.
     * Pair.second is an end day.
     * Example:
     * {(1, 5)} - working hours for mon-fri range days
     * {(6, 6), (0, 0)} - working hours for each weekend day
     */
    public final Pair<Integer, Integer> dayRange;

    /**
     * Pair.first is a start of working time.
     * Pair.second is an end of working time.
     * For 24 hours in range {@link #status} = -1 {@link #hoursRange} will be null;
     */
    public final Pair<Integer, Integer> hoursRange;

    /**
     * Break intervals
     */
    public final List<Pair<Integer, Integer>> breaks;

    public WorkingHoursItem(int status, Pair<Integer, Integer> dayRange, Pair<Integer, Integer> hoursRange,
                     List<Pair<Integer, Integer>> breaks) {
        this.status = status;
        this.dayRange = dayRange;
        this.hoursRange = hoursRange;
        this.breaks = breaks;
    }

    public WorkingHoursItem(int dayOfWeek, List<TimeRange> timeRanges) {
        this(Pair.create(dayOfWeek, dayOfWeek), timeRanges);
    }

    /**
     * Status follows only the first range: a null or empty list gives -2, a first range flagged
     * twenty-four hours gives -1, and anything else gives -3 with hours and breaks filled in.
     */
    private WorkingHoursItem(Pair<Integer, Integer> dayRange, List<TimeRange> timeRanges) {
        this.dayRange = dayRange;
        if (timeRanges == null || timeRanges.isEmpty()) {
            this.status = -2;
            hoursRange = null;
            breaks = null;
        } else if (timeRanges.get(0).getIsTwentyFourHours() == Boolean.TRUE) {
            this.status = -1;
            hoursRange = null;
            breaks = null;
        } else {
            this.status = -3;
            // Hours run from the first range's start to the last range's end. For example, ranges
            // 9–13 and 14–18 give hours 9–18 and one break 13–14.
            hoursRange = Pair.create(timeRanges.get(0).getFrom(), timeRanges.get(timeRanges.size() - 1).getTo());
            breaks = buildBreaks(timeRanges);
        }
    }

    /**
     * Each break is the gap between one range's end and the next range's start, so n ranges give
     * n-1 breaks. A single range gives null, not an empty list.
     */
    private static List<Pair<Integer, Integer>> buildBreaks(List<TimeRange> timeRanges) {
        if (timeRanges.size() == 1)
            return null;

        List<Pair<Integer, Integer>> breaks = new ArrayList<>();
        for (int i = 0; i < timeRanges.size() - 1; i++)
            breaks.add(Pair.create(timeRanges.get(i).getTo(), timeRanges.get(i + 1).getFrom()));
        return breaks;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (this == o) return true;
        // The cast is unchecked, so comparing with an object of another type throws
        // ClassCastException.
        WorkingHoursItem item = (WorkingHoursItem) o;
        if (!dayRange.equals(item.dayRange) || status != item.status) {
            return false;
        } else if (status == -3) {
            return hoursRange.equals(item.hoursRange)
                    && (breaks == item.breaks || (breaks != null && breaks.equals(item.breaks)));
        }
        return true;
    }
}
