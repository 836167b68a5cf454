// Stand-in of the map SDK (MapKit): the kind of a car for guidance.
package com.yandex.mapkit.driving;

public enum VehicleType { DEFAULT, TAXI }
