// Stand-in of the map SDK (MapKit): a point of a drive.
package com.yandex.mapkit.driving;

import com.yandex.mapkit.geometry.Point;

public class RequestPoint {
    private final Point point;
    private final RequestPointType type;

    public RequestPoint(Point point, RequestPointType type) { this.point = point; this.type = type; }
    public Point getPoint() { return point; }
    public RequestPointType getType() { return type; }
}
