// Stand-in of the map SDK (MapKit): the names of the map's own layers.
package com.yandex.mapkit.map;

public class LayerNames {
    public static String getMapLayerName() { return "map"; }
}
