// Stand-in of the map SDK (MapKit): a position on a polyline: a segment and the share (0..1) of it passed.
package com.yandex.mapkit.geometry;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class PolylinePosition implements Serializable {
    private int segmentIndex;
    private double segmentPosition;

    public PolylinePosition() {}
    public PolylinePosition(int segmentIndex, double segmentPosition) { this.segmentIndex = segmentIndex; this.segmentPosition = segmentPosition; }
    public int getSegmentIndex() { return segmentIndex; }
    public double getSegmentPosition() { return segmentPosition; }
    public void serialize(Archive archive) { segmentIndex = archive.add(segmentIndex); segmentPosition = archive.add(segmentPosition); }
}
