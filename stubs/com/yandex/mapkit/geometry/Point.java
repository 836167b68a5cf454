// Stand-in of the map SDK (MapKit): a point on the Earth, in degrees.
package com.yandex.mapkit.geometry;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class Point implements Serializable {
    private double latitude, longitude;

    public Point() {}
    public Point(double latitude, double longitude) { this.latitude = latitude; this.longitude = longitude; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public void serialize(Archive archive) { latitude = archive.add(latitude); longitude = archive.add(longitude); }
}
