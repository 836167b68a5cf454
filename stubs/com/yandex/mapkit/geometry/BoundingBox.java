// Stand-in of the map SDK (MapKit): the box between a south-west and a north-east corner.
package com.yandex.mapkit.geometry;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class BoundingBox implements Serializable {
    private Point southWest, northEast;

    public BoundingBox() {}
    public BoundingBox(Point southWest, Point northEast) { this.southWest = southWest; this.northEast = northEast; }
    public Point getSouthWest() { return southWest; }
    public Point getNorthEast() { return northEast; }

    public void serialize(Archive archive) {
        southWest = archive.add(southWest, false, Point.class);
        northEast = archive.add(northEast, false, Point.class);
    }
}
