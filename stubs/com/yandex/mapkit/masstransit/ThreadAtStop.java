// Stand-in of the map SDK (MapKit), its older transit API: a direction of a line at a stop.
package com.yandex.mapkit.masstransit;

public class ThreadAtStop {
    private final BriefSchedule briefSchedule;

    public ThreadAtStop(BriefSchedule briefSchedule) { this.briefSchedule = briefSchedule; }
    public BriefSchedule getBriefSchedule() { return briefSchedule; }
}
