// Stand-in of the map SDK (MapKit), its older transit API: what a route costs.
package com.yandex.mapkit.masstransit;

import com.yandex.mapkit.transport.masstransit.TravelEstimation;

public class RouteMetadata {
    private final Weight weight;
    private final RouteSettings settings;
    private final TravelEstimation estimation;

    public RouteMetadata(Weight weight, RouteSettings settings, TravelEstimation estimation) { this.weight = weight; this.settings = settings; this.estimation = estimation; }
    public Weight getWeight() { return weight; }
    public RouteSettings getSettings() { return settings; }
    public TravelEstimation getEstimation() { return estimation; }
}
