// Stand-in of the map SDK (MapKit): told of the device's positions.
package com.yandex.mapkit.location;

public interface LocationListener {
    void onLocationUpdated(Location location);
    void onLocationStatusUpdated(LocationStatus locationStatus);
}
