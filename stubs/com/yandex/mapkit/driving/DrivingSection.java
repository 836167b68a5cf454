// Stand-in of the map SDK (MapKit): a part of a drive.
package com.yandex.mapkit.driving;

import com.yandex.mapkit.geometry.Subpolyline;

public class DrivingSection {
    private final DrivingRouteMetadata metadata;
    private final Subpolyline geometry;

    public DrivingSection(DrivingRouteMetadata metadata, Subpolyline geometry) { this.metadata = metadata; this.geometry = geometry; }
    public DrivingRouteMetadata getMetadata() { return metadata; }
    public Subpolyline getGeometry() { return geometry; }
}
