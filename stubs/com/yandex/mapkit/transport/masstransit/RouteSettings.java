// Stand-in of the map SDK (MapKit): the vehicle types that a route was asked to take or avoid.
package com.yandex.mapkit.transport.masstransit;

import java.util.List;

public class RouteSettings {
    private final List<String> avoidTypes, acceptTypes;

    public RouteSettings(List<String> avoidTypes, List<String> acceptTypes) { this.avoidTypes = avoidTypes; this.acceptTypes = acceptTypes; }
    public List<String> getAvoidTypes() { return avoidTypes; }
    public List<String> getAcceptTypes() { return acceptTypes; }
}
