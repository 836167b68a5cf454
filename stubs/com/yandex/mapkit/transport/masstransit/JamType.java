// Stand-in of the map SDK (MapKit): how busy the road of a route segment is.
package com.yandex.mapkit.transport.masstransit;

public enum JamType { UNKNOWN, FREE, LIGHT, HARD, VERY_HARD, CLOSED }
