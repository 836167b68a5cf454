// Stand-in of the map SDK (MapKit): what a drive costs, without the drive.
package com.yandex.mapkit.directions.driving;

public class Summary {
    private final Weight weight;

    public Summary(Weight weight) { this.weight = weight; }
    public Weight getWeight() { return weight; }
}
