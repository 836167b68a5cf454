// Stand-in of the map SDK (MapKit): asks a taxi service for rides. The data holds no taxi service, so none offers a ride.
package com.yandex.mapkit.transport.taxi;

import com.yandex.mapkit.geometry.Point;
import java.util.Collections;

public class TaxiManager {
    public RideInfoSession requestRideInfo(Point startPoint, Point endPoint, RideInfoSession.RideInfoListener listener) {
        return new RideInfoSession(listener, l -> l.onRideInfoReceived(new RideInfo(Collections.emptyList())));
    }
}
