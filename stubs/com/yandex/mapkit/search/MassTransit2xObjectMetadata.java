// Stand-in of the map SDK (MapKit): the stops near a found object, with their lines.
package com.yandex.mapkit.search;

import java.util.List;

public class MassTransit2xObjectMetadata {
    private final List<NearbyStop> stops;

    public MassTransit2xObjectMetadata(List<NearbyStop> stops) { this.stops = stops; }
    public List<NearbyStop> getStops() { return stops; }
}
