// Stand-in of the map SDK (MapKit): the traffic in sight: a colour and a level from 0 to 10.
package com.yandex.mapkit.traffic;

public class TrafficLevel {
    private final TrafficColor color;
    private final int level;

    public TrafficLevel(TrafficColor color, int level) { this.color = color; this.level = level; }
    public TrafficColor getColor() { return color; }
    public int getLevel() { return level; }
}
