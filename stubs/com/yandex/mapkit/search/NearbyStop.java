// Stand-in of the map SDK (MapKit): a stop near a found object, with its lines.
package com.yandex.mapkit.search;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.transport.masstransit.LineAtStop;
import java.util.List;

public class NearbyStop {
    private final Stop stop;
    private final Point point;
    private final List<LineAtStop> linesAtStop;

    public NearbyStop(Stop stop, Point point, List<LineAtStop> linesAtStop) { this.stop = stop; this.point = point; this.linesAtStop = linesAtStop; }
    public Stop getStop() { return stop; }
    public Point getPoint() { return point; }
    public List<LineAtStop> getLinesAtStop() { return linesAtStop; }
}
