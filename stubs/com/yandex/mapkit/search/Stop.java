// Stand-in of the map SDK (MapKit): a stop near a found object.
package com.yandex.mapkit.search;

public class Stop {
    private final String id, name;

    public Stop(String id, String name) { this.id = id; this.name = name; }
    public String getId() { return id; }
    public String getName() { return name; }
}
