// Stand-in of the map SDK (MapKit): what a found line says of itself: its id and vehicle types.
package com.yandex.mapkit.search;

import java.util.List;

public class TransitObjectMetadata {
    private final String routeId;
    private final List<String> types;

    public TransitObjectMetadata(String routeId, List<String> types) { this.routeId = routeId; this.types = types; }
    public String getRouteId() { return routeId; }
    public List<String> getTypes() { return types; }
}
