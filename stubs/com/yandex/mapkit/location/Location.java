// Stand-in of the map SDK (MapKit): a position of the device.
package com.yandex.mapkit.location;

import com.yandex.mapkit.geometry.Point;

/**
 * Holds no altitude or altitude accuracy, unlike MapKit's Location, whose constructor takes both.
 */
public class Location {
    private final Point position;
    private final Double accuracy, heading, speed;
    private final long absoluteTimestamp, relativeTimestamp;

    public Location(Point position, Double accuracy, Double heading, Double speed, long absoluteTimestamp, long relativeTimestamp) {
        this.position = position; this.accuracy = accuracy; this.heading = heading; this.speed = speed; this.absoluteTimestamp = absoluteTimestamp; this.relativeTimestamp = relativeTimestamp;
    }
    public Point getPosition() { return position; }
    public Double getAccuracy() { return accuracy; }
    public Double getHeading() { return heading; }
    public Double getSpeed() { return speed; }
    public long getAbsoluteTimestamp() { return absoluteTimestamp; }
    public long getRelativeTimestamp() { return relativeTimestamp; }
}
