// Stand-in of the map SDK (MapKit): a tap on an object of a map layer.
package com.yandex.mapkit.layers;

import com.yandex.mapkit.GeoObject;

public class GeoObjectTapEvent {
    private final GeoObject geoObject;
    private boolean selected;

    public GeoObjectTapEvent(GeoObject geoObject) { this.geoObject = geoObject; }
    public GeoObject getGeoObject() { return geoObject; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
