// Stand-in of the map SDK (MapKit): the smallest box around a geometry.
package com.yandex.mapkit.geometry;

import java.util.List;

public class BoundingBoxHelper {
    public static BoundingBox getBounds(Polyline polyline) { return getBounds(polyline.getPoints()); }
    public static BoundingBox getBounds(Polygon polygon) { return getBounds(polygon.getOuterRing()); }
    public static BoundingBox getBounds(Point point) { return new BoundingBox(point, point); }

    public static BoundingBox getBounds(List<Point> points) {
        double south = 90, west = 180, north = -90, east = -180;
        for (Point p : points) {
            south = Math.min(south, p.getLatitude()); north = Math.max(north, p.getLatitude());
            west = Math.min(west, p.getLongitude()); east = Math.max(east, p.getLongitude());
        }
        return new BoundingBox(new Point(south, west), new Point(north, east));
    }
}
