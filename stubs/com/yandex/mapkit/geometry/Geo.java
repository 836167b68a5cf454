// Stand-in of the map SDK (MapKit): distances on the Earth (haversine, mean radius).
package com.yandex.mapkit.geometry;

public class Geo {
    public static final double EARTH_RADIUS = 6371008.8;

    /** Metres along the great circle between two points. */
    public static double distance(Point a, Point b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Metres along a polyline. */
    public static double length(java.util.List<Point> points) {
        double length = 0;
        for (int i = 1; i < points.size(); i++) length += distance(points.get(i - 1), points.get(i));
        return length;
    }
}
