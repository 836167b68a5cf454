// Stand-in of the map SDK (MapKit): told of the traffic in sight; a null level means there is no traffic information.
package com.yandex.mapkit.traffic;

public interface TrafficListener {
    void onTrafficChanged(TrafficLevel trafficLevel);
    void onTrafficLoading();
    void onTrafficExpired();
}
