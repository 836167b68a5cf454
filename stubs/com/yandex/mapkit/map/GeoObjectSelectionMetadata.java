// Stand-in of the map SDK (MapKit): how an object of a map layer is selected: its id in its layer.
package com.yandex.mapkit.map;

public class GeoObjectSelectionMetadata {
    private final String id, layerId;

    public GeoObjectSelectionMetadata(String id, String layerId) { this.id = id; this.layerId = layerId; }
    public String getId() { return id; }
    public String getLayerId() { return layerId; }
}
