// Stand-in of the map SDK (MapKit): opening hours on a day, in seconds from midnight.
package com.yandex.mapkit.search;

public class TimeRange {
    private final Boolean isTwentyFourHours;
    private final Integer from, to;

    public TimeRange(Boolean isTwentyFourHours, Integer from, Integer to) { this.isTwentyFourHours = isTwentyFourHours; this.from = from; this.to = to; }
    public Boolean getIsTwentyFourHours() { return isTwentyFourHours; }
    public Integer getFrom() { return from; }
    public Integer getTo() { return to; }
}
