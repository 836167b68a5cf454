// Stand-in of the map SDK (MapKit): what a route costs and when it leaves and arrives.
package com.yandex.mapkit.transport.masstransit;

public class RouteMetadata {
    private final Weight weight;
    private final RouteSettings settings;
    private final TravelEstimation estimation;

    public RouteMetadata(Weight weight, RouteSettings settings, TravelEstimation estimation) { this.weight = weight; this.settings = settings; this.estimation = estimation; }
    public Weight getWeight() { return weight; }
    public RouteSettings getSettings() { return settings; }
    public TravelEstimation getEstimation() { return estimation; }
}
