// Stand-in of the map SDK (MapKit): the kind of a point of a route request.
package com.yandex.mapkit;

public enum RequestPointType { WAYPOINT, VIAPOINT }
