// Stand-in of the map SDK (MapKit): the kind of map drawn.
package com.yandex.mapkit.map;

public enum MapType { NONE, MAP, SATELLITE, HYBRID, VECTOR_MAP }
