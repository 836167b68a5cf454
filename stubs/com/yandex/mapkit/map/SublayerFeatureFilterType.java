// Stand-in of the map SDK (MapKit): whether a sublayer's filter keeps or drops the tagged features.
package com.yandex.mapkit.map;

public enum SublayerFeatureFilterType { INCLUDE, EXCLUDE }
