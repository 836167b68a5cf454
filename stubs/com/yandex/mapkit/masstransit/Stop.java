// Stand-in of the map SDK (MapKit), its older transit API: a stop.
package com.yandex.mapkit.masstransit;

public class Stop {
    private final String id, name;

    public Stop(String id, String name) { this.id = id; this.name = name; }
    public String getId() { return id; }
    public String getName() { return name; }
}
