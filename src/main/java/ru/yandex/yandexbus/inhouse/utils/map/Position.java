/*
 * Mutable pair of a map point and a heading in degrees; the point starts null and the heading 0
 * until set, and the setters store values as given, without wrapping the heading.
 */
package ru.yandex.yandexbus.inhouse.utils.map;

import com.yandex.mapkit.geometry.Point;

/**
 * A placemark's place on the map and its heading in degrees, the value that the location
 * animations interpolate.
 */
public class Position {

    private Point point;
    private double heading;

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public double getHeading() {
        return heading;
    }

    public void setHeading(double heading) {
        this.heading = heading;
    }
}
