// Stand-in of the map SDK (MapKit), its older transit API: a stop of a part of a route.
package com.yandex.mapkit.masstransit;

public class MasstransitRouteStop {
    private final Stop stop;

    public MasstransitRouteStop(Stop stop) { this.stop = stop; }
    public Stop getStop() { return stop; }
}
