// Stand-in of the map SDK (MapKit): a direction of a line that calls at a stop, with its next arrivals there.
package com.yandex.mapkit.transport.masstransit;

public class ThreadAtStop {
    private final Thread thread;
    private final BriefSchedule briefSchedule;

    public ThreadAtStop(Thread thread, BriefSchedule briefSchedule) { this.thread = thread; this.briefSchedule = briefSchedule; }
    public Thread getThread() { return thread; }
    public BriefSchedule getBriefSchedule() { return briefSchedule; }
}
