// Stand-in of the map SDK (MapKit): what a drive costs.
package com.yandex.mapkit.driving;

public class DrivingRouteMetadata {
    private final Weight weight;

    public DrivingRouteMetadata(Weight weight) { this.weight = weight; }
    public Weight getWeight() { return weight; }
}
