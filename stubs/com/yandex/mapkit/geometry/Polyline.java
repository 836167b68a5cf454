// Stand-in of the map SDK (MapKit): a line through points.
package com.yandex.mapkit.geometry;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class Polyline implements Serializable {
    private List<Point> points;

    public Polyline() {}
    public Polyline(List<Point> points) { this.points = points; }
    public List<Point> getPoints() { return points; }
    public void serialize(Archive archive) { points = archive.add(points, false, (a, p) -> a.add(p, false, Point.class)); }
}
