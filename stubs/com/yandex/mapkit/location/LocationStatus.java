// Stand-in of the map SDK (MapKit): whether the device's position can be had.
package com.yandex.mapkit.location;

public enum LocationStatus { NOT_AVAILABLE, AVAILABLE }
