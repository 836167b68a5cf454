/*
 * Holds one route time choice: whether it is a departure or an arrival time, the moment itself,
 * and whether the current time is being used. It implements Serializable so instances can go
 * through Java serialization.
 */
package ru.yandex.yandexbus.inhouse.route.time.items;

import java.io.Serializable;
import java.util.Date;

import ru.yandex.yandexbus.R;

public class TimeItem implements Serializable {

    public final TimeType type;
    public final Date time;
    public final boolean usingCurrentTime;

    public TimeItem(TimeType type, Date time, boolean usingCurrentTime) {
        this.type = type;
        this.time = time;
        this.usingCurrentTime = usingCurrentTime;
    }

    @Override
    public String toString() {
        return "TimeItem{" +
                "timeType=" + type +
                ", time=" + time +
                ", usingCurrentTime=" + usingCurrentTime +
                '}';
    }

    /**
     * Each constant pairs a string resource id for its tab title with a departure flag, and only
     * DEPARTURE has that flag set to true.
     */
    public enum TimeType {
        DEPARTURE(R.string.view_time_selection_departure_tab, true),
        ARRIVAL(R.string.view_time_selection_arrival_tab, false);

        public final int titleRes;
        public final boolean departure;

        TimeType(int titleRes, boolean departure) {
            this.titleRes = titleRes;
            this.departure = departure;
        }
    }
}
