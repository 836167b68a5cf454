// Stand-in of the map SDK (MapKit): a street panorama near an object; the data has none.
package com.yandex.mapkit.search;

public class Panorama {
    private final String id;

    public Panorama(String id) { this.id = id; }
    public String getId() { return id; }
}
