// Stand-in of the map SDK (MapKit): how an icon is placed; unset values are null.
package com.yandex.mapkit.map;

import android.graphics.PointF;

public class IconStyle {
    private PointF anchor;
    private RotationType rotationType;
    private Float zIndex;
    private Boolean flat;
    private Float scale;

    public PointF getAnchor() { return anchor; }
    public IconStyle setAnchor(PointF anchor) { this.anchor = anchor; return this; }
    public RotationType getRotationType() { return rotationType; }
    public IconStyle setRotationType(RotationType rotationType) { this.rotationType = rotationType; return this; }
    public Float getZIndex() { return zIndex; }
    public IconStyle setZIndex(Float zIndex) { this.zIndex = zIndex; return this; }
    public IconStyle setFlat(Boolean flat) { this.flat = flat; return this; }
    public Float getScale() { return scale; }
    public IconStyle setScale(Float scale) { this.scale = scale; return this; }
}
