// Stand-in of the map SDK (MapKit): what a part of a drive costs.
package com.yandex.mapkit.directions.driving;

public class DrivingSectionMetadata {
    private final Weight weight;

    public DrivingSectionMetadata(Weight weight) { this.weight = weight; }
    public Weight getWeight() { return weight; }
}
