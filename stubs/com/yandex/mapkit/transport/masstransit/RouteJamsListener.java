// Stand-in of the map SDK (MapKit): told when the traffic on a route changes.
package com.yandex.mapkit.transport.masstransit;

public interface RouteJamsListener {
    void onJamsUpdated(Route route);
    void onJamsOutdated(Route route);
}
