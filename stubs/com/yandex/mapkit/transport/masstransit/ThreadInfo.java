// Stand-in of the map SDK (MapKit): a direction of a line with all its stops.
package com.yandex.mapkit.transport.masstransit;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.BoundingBoxHelper;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;
import java.util.ArrayList;
import java.util.List;

public class ThreadInfo {
    private final Thread thread;
    private final List<ThreadStop> stops;

    public ThreadInfo(Thread thread, List<ThreadStop> stops) { this.thread = thread; this.stops = stops; }
    public Thread getThread() { return thread; }
    public List<ThreadStop> getStops() { return stops; }

    public BoundingBox getBoundingBox() {
        List<Point> points = new ArrayList<>();
        for (ThreadStop stop : stops) points.add(stop.getPosition());
        return BoundingBoxHelper.getBounds(points);
    }

    /** The thread's path as one stage drawn through its stops in order. */
    public List<Polyline> getStages() {
        List<Point> points = new ArrayList<>();
        for (ThreadStop stop : stops) points.add(stop.getPosition());
        List<Polyline> stages = new ArrayList<>();
        if (points.size() > 1) stages.add(new Polyline(points));
        return stages;
    }
}
