// Stand-in of the map SDK (MapKit), its older transit API: the next arrivals of a direction at a stop.
package com.yandex.mapkit.masstransit;

import com.yandex.mapkit.Time;
import java.util.List;

public class BriefSchedule {
    private final List<ScheduleEntry> scheduleEntries;

    public BriefSchedule(List<ScheduleEntry> scheduleEntries) { this.scheduleEntries = scheduleEntries; }
    public List<ScheduleEntry> getScheduleEntries() { return scheduleEntries; }

    public static class ScheduleEntry {
        private final Periodical periodical;
        private final Scheduled scheduled;

        public ScheduleEntry(Periodical periodical, Scheduled scheduled) { this.periodical = periodical; this.scheduled = scheduled; }
        public Periodical getPeriodical() { return periodical; }
        public Scheduled getScheduled() { return scheduled; }

        public static class Periodical {
        }

        public static class Scheduled {
            private final Time departureTime;

            public Scheduled(Time departureTime) { this.departureTime = departureTime; }
            public Time getDepartureTime() { return departureTime; }
        }
    }
}
