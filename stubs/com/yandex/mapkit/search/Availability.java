// Stand-in of the map SDK (MapKit): the hours an organisation is open on some days of the week (bits, Sunday first).
package com.yandex.mapkit.search;

import java.util.List;

public class Availability {
    public static final int EVERYDAY = 0x7f;

    private final int days;
    private final List<TimeRange> timeRanges;

    public Availability(int days, List<TimeRange> timeRanges) { this.days = days; this.timeRanges = timeRanges; }
    public int getDays() { return days; }
    public List<TimeRange> getTimeRanges() { return timeRanges; }
}
