// Stand-in of the map SDK (MapKit): a point on the map view, in pixels.
package com.yandex.mapkit;

public class ScreenPoint {
    private final float x, y;

    public ScreenPoint(float x, float y) { this.x = x; this.y = y; }
    public float getX() { return x; }
    public float getY() { return y; }
}
