// Stand-in of the map SDK (MapKit): how busy the road of a driving route segment is.
package com.yandex.mapkit.directions.driving;

public enum JamType { UNKNOWN, BLOCKED, FREE, LIGHT, HARD, VERY_HARD }
