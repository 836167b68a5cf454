// Stand-in of the map SDK (MapKit): told of taps on objects of the map's layers.
package com.yandex.mapkit.layers;

public interface GeoObjectTapListener {
    boolean onObjectTap(GeoObjectTapEvent event);
}
