// Stand-in of the map SDK (MapKit): the kind of a point of a drive.
package com.yandex.mapkit.driving;

public enum RequestPointType { WAYPOINT, VIAPOINT }
