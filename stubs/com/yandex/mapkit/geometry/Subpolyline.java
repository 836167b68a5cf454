// Stand-in of the map SDK (MapKit): the part of a polyline between two positions.
package com.yandex.mapkit.geometry;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class Subpolyline implements Serializable {
    private PolylinePosition begin, end;

    public Subpolyline() {}
    public Subpolyline(PolylinePosition begin, PolylinePosition end) { this.begin = begin; this.end = end; }
    public void serialize(Archive archive) {
        begin = archive.add(begin, false, PolylinePosition.class);
        end = archive.add(end, false, PolylinePosition.class);
    }
    public PolylinePosition getBegin() { return begin; }
    public PolylinePosition getEnd() { return end; }
}
