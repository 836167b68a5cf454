// Stand-in of the map SDK (MapKit): whether an icon turns with its object's direction.
package com.yandex.mapkit.map;

public enum RotationType { NO_ROTATION, ROTATE }
