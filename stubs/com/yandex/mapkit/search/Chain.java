// Stand-in of the map SDK (MapKit): a chain of organisations.
package com.yandex.mapkit.search;

public class Chain {
    private final String id, name;

    public Chain(String id, String name) { this.id = id; this.name = name; }
    public String getId() { return id; }
    public String getName() { return name; }
}
