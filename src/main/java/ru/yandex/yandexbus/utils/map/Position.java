/*
 * Plain mutable holder of a map point and a heading; a new instance starts with a null point and a
 * heading of 0 until the setters fill it.
 */
package ru.yandex.yandexbus.utils.map;

import com.yandex.mapkit.geometry.Point;

/**
 * A placemark's place and heading in degrees, the state that LocationPlacemarkAnimation moves
 * between.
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
