// Stand-in of the map SDK (MapKit): a direction of a line with all its stops.
package com.yandex.mapkit.transport.masstransit;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.BoundingBoxHelper;
import com.yandex.mapkit.geometry.Point;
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
}
