// Stand-in of the map SDK (MapKit): cuts the part between two positions out of a polyline.
package com.yandex.mapkit.geometry;

import java.util.ArrayList;
import java.util.List;

public class SubpolylineHelper {
    public static Polyline subpolyline(Polyline polyline, Subpolyline part) {
        List<Point> points = polyline.getPoints(), result = new ArrayList<>();
        PolylinePosition begin = part.getBegin(), end = part.getEnd();
        result.add(at(points, begin));
        for (int i = begin.getSegmentIndex() + 1; i <= end.getSegmentIndex() && i < points.size(); i++) result.add(points.get(i));
        if (end.getSegmentPosition() > 0) result.add(at(points, end));
        return new Polyline(result);
    }

    public static double subpolylineLength(Polyline polyline, Subpolyline part) { return Geo.length(subpolyline(polyline, part).getPoints()); }

    /** The point at a position, between the ends of its segment. */
    static Point at(List<Point> points, PolylinePosition position) {
        int i = Math.min(position.getSegmentIndex(), points.size() - 1);
        if (i + 1 >= points.size()) return points.get(i);
        Point a = points.get(i), b = points.get(i + 1);
        double t = position.getSegmentPosition();
        return new Point(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * t, a.getLongitude() + (b.getLongitude() - a.getLongitude()) * t);
    }
}
