// Stand-in of the map SDK (MapKit): the cost and times of a route, without the route.
package com.yandex.mapkit.transport.masstransit;

public class Summary {
    private final Weight weight;
    private final TravelEstimation estimation;

    public Summary(Weight weight, TravelEstimation estimation) { this.weight = weight; this.estimation = estimation; }
    public Weight getWeight() { return weight; }
    public TravelEstimation getEstimation() { return estimation; }
}
