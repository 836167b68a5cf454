// Stand-in of the map SDK (MapKit): a circle on the map.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Circle;

public class CircleMapObject extends MapObject {
    private Circle geometry;
    private int strokeColor, fillColor;
    private float strokeWidth;
    private boolean geodesic;

    CircleMapObject(MapObjectCollection parent, Circle geometry) { super(parent); this.geometry = geometry; }

    public Circle getGeometry() { return geometry; }
    public void setGeometry(Circle geometry) { this.geometry = geometry; }
    public int getStrokeColor() { return strokeColor; }
    public void setStrokeColor(int strokeColor) { this.strokeColor = strokeColor; }
    public int getFillColor() { return fillColor; }
    public void setFillColor(int fillColor) { this.fillColor = fillColor; }
    public float getStrokeWidth() { return strokeWidth; }
    public void setStrokeWidth(float strokeWidth) { this.strokeWidth = strokeWidth; }
    public void setGeodesic(boolean geodesic) { this.geodesic = geodesic; }
}
