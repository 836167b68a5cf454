// Stand-in of the map SDK (MapKit): keeps a drive as bytes: its two ends.
package com.yandex.mapkit.directions.driving;

import com.yandex.mapkit.geometry.Point;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Writes a route as 32 big-endian bytes: start, then end, latitude first.
 */
public class RouteSerializer {
    RouteSerializer() {}

    public byte[] save(DrivingRoute route) {
        List<Point> points = route.getGeometry().getPoints();
        Point from = points.get(0), to = points.get(points.size() - 1);
        return ByteBuffer.allocate(32).putDouble(from.getLatitude()).putDouble(from.getLongitude()).putDouble(to.getLatitude()).putDouble(to.getLongitude()).array();
    }

    public DrivingRoute load(byte[] data) {
        ByteBuffer in = ByteBuffer.wrap(data);
        return new DrivingRoute(new Point(in.getDouble(), in.getDouble()), new Point(in.getDouble(), in.getDouble()));
    }
}
