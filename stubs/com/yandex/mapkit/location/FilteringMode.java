// Stand-in of the map SDK (MapKit): whether positions are smoothed.
package com.yandex.mapkit.location;

public enum FilteringMode { ON, OFF }
