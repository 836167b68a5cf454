// Stand-in of the map SDK (MapKit): a stop on a direction of a line.
package com.yandex.mapkit.transport.masstransit;

import com.yandex.mapkit.geometry.Point;

public class ThreadStop {
    private final Stop stop;
    private final Point position;

    public ThreadStop(Stop stop, Point position) { this.stop = stop; this.position = position; }
    public Stop getStop() { return stop; }
    public Point getPosition() { return position; }
}
