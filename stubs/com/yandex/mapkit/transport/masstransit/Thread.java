// Stand-in of the map SDK (MapKit): a direction of a line, with its main stops.
package com.yandex.mapkit.transport.masstransit;

import java.util.List;

public class Thread {
    private final String id;
    private final List<Stop> essentialStops;

    public Thread(String id, List<Stop> essentialStops) { this.id = id; this.essentialStops = essentialStops; }
    public String getId() { return id; }
    public List<Stop> getEssentialStops() { return essentialStops; }
}
