// Stand-in of the map SDK (MapKit): an area inside a closed ring of points.
package com.yandex.mapkit.geometry;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class Polygon implements Serializable {
    private List<Point> outerRing;

    public Polygon() {}
    public Polygon(List<Point> outerRing) { this.outerRing = outerRing; }
    public List<Point> getOuterRing() { return outerRing; }
    public void serialize(Archive archive) { outerRing = archive.add(outerRing, false, (a, p) -> a.add(p, false, Point.class)); }
}
