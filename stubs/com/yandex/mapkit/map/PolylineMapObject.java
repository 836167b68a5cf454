// Stand-in of the map SDK (MapKit): a line on the map.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Polyline;

public class PolylineMapObject extends MapObject {
    private Polyline geometry;
    private int strokeColor, outlineColor;
    private float strokeWidth = 5, outlineWidth, dashLength, gapLength;

    PolylineMapObject(MapObjectCollection parent, Polyline geometry) { super(parent); this.geometry = geometry; }

    public Polyline getGeometry() { return geometry; }
    public void setGeometry(Polyline geometry) { this.geometry = geometry; }
    public int getStrokeColor() { return strokeColor; }
    public void setStrokeColor(int strokeColor) { this.strokeColor = strokeColor; }
    public float getStrokeWidth() { return strokeWidth; }
    public void setStrokeWidth(float strokeWidth) { this.strokeWidth = strokeWidth; }
    public int getOutlineColor() { return outlineColor; }
    public void setOutlineColor(int outlineColor) { this.outlineColor = outlineColor; }
    public float getOutlineWidth() { return outlineWidth; }
    public void setOutlineWidth(float outlineWidth) { this.outlineWidth = outlineWidth; }
    public float getDashLength() { return dashLength; }
    public void setDashLength(float dashLength) { this.dashLength = dashLength; }
    public float getGapLength() { return gapLength; }
    public void setGapLength(float gapLength) { this.gapLength = gapLength; }
}
