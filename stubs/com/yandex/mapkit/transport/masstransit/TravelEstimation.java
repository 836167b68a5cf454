// Stand-in of the map SDK (MapKit): when a route or a part of it leaves and arrives.
package com.yandex.mapkit.transport.masstransit;

import com.yandex.mapkit.Time;

public class TravelEstimation {
    private final Time departureTime, arrivalTime;

    public TravelEstimation(Time departureTime, Time arrivalTime) { this.departureTime = departureTime; this.arrivalTime = arrivalTime; }
    public Time getDepartureTime() { return departureTime; }
    public Time getArrivalTime() { return arrivalTime; }
}
