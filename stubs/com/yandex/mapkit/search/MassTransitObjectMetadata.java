// Stand-in of the map SDK (MapKit): the stops near a found object.
package com.yandex.mapkit.search;

import java.util.List;

public class MassTransitObjectMetadata {
    private final List<Stop> stops;

    public MassTransitObjectMetadata(List<Stop> stops) { this.stops = stops; }
    public List<Stop> getStops() { return stops; }
}
