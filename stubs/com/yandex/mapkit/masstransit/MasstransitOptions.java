// Stand-in of the map SDK (MapKit), its older transit API: the vehicle types a route may take.
package com.yandex.mapkit.masstransit;

import java.util.List;

public class MasstransitOptions {
    private final List<String> avoidTypes, acceptTypes;

    public MasstransitOptions() { this(null, null); }
    public MasstransitOptions(List<String> avoidTypes, List<String> acceptTypes) { this.avoidTypes = avoidTypes; this.acceptTypes = acceptTypes; }
    public List<String> getAvoidTypes() { return avoidTypes; }
    public List<String> getAcceptTypes() { return acceptTypes; }
}
