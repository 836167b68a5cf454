// Stand-in of the map SDK (MapKit): when a road event begins and ends.
package com.yandex.mapkit.road_events;

import com.yandex.mapkit.Time;

public class TimePeriod {
    private final Time begin, end;

    public TimePeriod(Time begin, Time end) { this.begin = begin; this.end = end; }
    public Time getBegin() { return begin; }
    public Time getEnd() { return end; }
}
