// Stand-in of the map SDK (MapKit), its older transit API: what a stop of a route says of itself.
package com.yandex.mapkit.masstransit;

public class RouteStopMetadata {
    private final Stop stop;

    public RouteStopMetadata(Stop stop) { this.stop = stop; }
    public Stop getStop() { return stop; }
}
