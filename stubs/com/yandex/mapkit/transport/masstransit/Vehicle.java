// Stand-in of the map SDK (MapKit): a vehicle on its way, with its next stops and when it is there.
package com.yandex.mapkit.transport.masstransit;

import com.yandex.mapkit.geometry.Point;
import java.util.List;

public class Vehicle {
    private final String id, threadId;
    private final Line line;
    private final Point position;
    private final Properties properties = new Properties();
    private final List<Stop> stops;

    public Vehicle(String id, String threadId, Line line, Point position, List<Stop> stops) { this.id = id; this.threadId = threadId; this.line = line; this.position = position; this.stops = stops; }
    public String getId() { return id; }
    public String getThreadId() { return threadId; }
    public Line getLine() { return line; }
    public Point getPosition() { return position; }
    public Properties getProperties() { return properties; }
    public List<Stop> getStops() { return stops; }

    /** What the vehicle offers; the data says nothing of it. */
    public static class Properties {
        public Boolean getWheelchairAccessible() { return null; }
        public Boolean getBikesAllowed() { return null; }
        public Boolean getLowFloor() { return null; }
    }

    public static class Stop {
        private final com.yandex.mapkit.transport.masstransit.Stop stop;
        private final BriefSchedule.ScheduleEntry.Estimation estimation;

        public Stop(com.yandex.mapkit.transport.masstransit.Stop stop, BriefSchedule.ScheduleEntry.Estimation estimation) { this.stop = stop; this.estimation = estimation; }
        public com.yandex.mapkit.transport.masstransit.Stop getStop() { return stop; }
        public BriefSchedule.ScheduleEntry.Estimation getEstimation() { return estimation; }
    }
}
