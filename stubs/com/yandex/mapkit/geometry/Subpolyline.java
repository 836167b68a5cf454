// Stand-in of the map SDK (MapKit): the part of a polyline between two positions.
package com.yandex.mapkit.geometry;

public class Subpolyline {
    private final PolylinePosition begin, end;

    public Subpolyline(PolylinePosition begin, PolylinePosition end) { this.begin = begin; this.end = end; }
    public PolylinePosition getBegin() { return begin; }
    public PolylinePosition getEnd() { return end; }
}
