// Stand-in of the map SDK (MapKit): the rides a taxi service offers.
package com.yandex.mapkit.transport.taxi;

import java.util.List;

public class RideInfo {
    private final List<RideOption> rideOptions;

    public RideInfo(List<RideOption> rideOptions) { this.rideOptions = rideOptions; }
    public List<RideOption> getRideOptions() { return rideOptions; }
}
