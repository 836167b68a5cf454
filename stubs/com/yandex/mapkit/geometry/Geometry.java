// Stand-in of the map SDK (MapKit): one of a point, a polyline, a polygon or a box.
package com.yandex.mapkit.geometry;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/**
 * MapKit's Geometry also has a fromPolyline factory, but this stub has none, so getPolyline stays
 * null unless serialize reads a polyline from an archive.
 */
public class Geometry implements Serializable {
    private Point point;
    private Polyline polyline;
    private Polygon polygon;
    private BoundingBox boundingBox;

    public static Geometry fromPoint(Point point) { Geometry g = new Geometry(); g.point = point; return g; }
    public static Geometry fromPolygon(Polygon polygon) { Geometry g = new Geometry(); g.polygon = polygon; return g; }
    public static Geometry fromBoundingBox(BoundingBox boundingBox) { Geometry g = new Geometry(); g.boundingBox = boundingBox; return g; }
    public Point getPoint() { return point; }
    public Polyline getPolyline() { return polyline; }
    public Polygon getPolygon() { return polygon; }
    public BoundingBox getBoundingBox() { return boundingBox; }

    public void serialize(Archive archive) {
        point = archive.add(point, true, Point.class);
        polyline = archive.add(polyline, true, Polyline.class);
        polygon = archive.add(polygon, true, Polygon.class);
        boundingBox = archive.add(boundingBox, true, BoundingBox.class);
    }
}
