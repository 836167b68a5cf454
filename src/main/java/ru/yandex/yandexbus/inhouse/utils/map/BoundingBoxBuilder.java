/*
 * Accumulates points into a latitude and longitude box and turns it into a MapKit BoundingBox from
 * its south-west to north-east corner.
 */
package ru.yandex.yandexbus.inhouse.utils.map;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;

import java.util.List;

public class BoundingBoxBuilder {
    private double south;
    private double north;
    private double west;
    private double east;

    public BoundingBoxBuilder() {
        south = 0.0;
        north = 0.0;
        west = 0.0;
        east = 0.0;
    }

    /**
     * With no points added this is the box from (0, 0) to (0, 0).
     */
    public BoundingBox getBoundingBox() {
        return new BoundingBox(new Point(south, west), new Point(north, east));
    }

    /**
     * Extends the box so that it contains the given point.
     * @param point - new point
     */
    public void addPoint(Point point) {
        // A side still at 0.0 takes this point's coordinate, so the first point seeds all four
        // sides and the checks below then only widen the box. Example: (55, 37) then (56, 38)
        // gives south 55, north 56, west 37, east 38.
        if (south == 0.0)
            south = point.getLatitude();
        if (north == 0.0)
            north = point.getLatitude();
        if (east == 0.0)
            east = point.getLongitude();
        if (west == 0.0)
            west = point.getLongitude();

        if (point.getLatitude() < south)
            south = point.getLatitude();
        if (point.getLatitude() > north)
            north = point.getLatitude();
        if (point.getLongitude() < west)
            west = point.getLongitude();
        if (point.getLongitude() > east)
            east = point.getLongitude();
    }

    public void addPoints(List<Point> pointList) {
        for (Point point : pointList) {
            addPoint(point);
        }
    }
}
