// Stand-in of the map SDK (MapKit): one of a point, a polyline, a polygon or a box.
package com.yandex.mapkit.geometry;

public class Geometry {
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
}
