// Stand-in of the map SDK (MapKit): an area inside a closed ring of points.
package com.yandex.mapkit.geometry;

import java.util.List;

public class Polygon {
    private final List<Point> outerRing;

    public Polygon(List<Point> outerRing) { this.outerRing = outerRing; }
    public List<Point> getOuterRing() { return outerRing; }
}
