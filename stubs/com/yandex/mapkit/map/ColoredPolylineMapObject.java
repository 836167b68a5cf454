// Stand-in of the map SDK (MapKit): a line whose segments have colours from a palette (traffic on a route).
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Polyline;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColoredPolylineMapObject extends MapObject {
    private Polyline geometry;
    private List<Integer> colors = new ArrayList<>();
    private final Map<Integer, Integer> palette = new HashMap<>();
    private int outlineColor;
    private float strokeWidth = 5, outlineWidth, gradientLength;
    private boolean innerOutlineEnabled = true;

    ColoredPolylineMapObject(MapObjectCollection parent, Polyline geometry) { super(parent); this.geometry = geometry; }

    public Polyline getGeometry() { return geometry; }
    public void setGeometry(Polyline geometry) { this.geometry = geometry; }
    /** The palette index of each segment. */
    public List<Integer> getColors() { return colors; }
    public void setColors(List<Integer> colors) { this.colors = colors; }
    public void setPaletteColor(int colorIndex, int color) { palette.put(colorIndex, color); }
    public int getOutlineColor() { return outlineColor; }
    public void setOutlineColor(int outlineColor) { this.outlineColor = outlineColor; }
    public float getStrokeWidth() { return strokeWidth; }
    public void setStrokeWidth(float strokeWidth) { this.strokeWidth = strokeWidth; }
    public float getOutlineWidth() { return outlineWidth; }
    public void setOutlineWidth(float outlineWidth) { this.outlineWidth = outlineWidth; }
    public float getGradientLength() { return gradientLength; }
    public void setGradientLength(float gradientLength) { this.gradientLength = gradientLength; }
    public boolean isInnerOutlineEnabled() { return innerOutlineEnabled; }
    public void setInnerOutlineEnabled(boolean innerOutlineEnabled) { this.innerOutlineEnabled = innerOutlineEnabled; }
}
