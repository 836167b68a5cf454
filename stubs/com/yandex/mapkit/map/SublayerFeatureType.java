// Stand-in of the map SDK (MapKit): the kind of features a sublayer draws.
package com.yandex.mapkit.map;

public enum SublayerFeatureType { GROUND, PLACEMARKS, SELECTED_PLACEMARKS }
