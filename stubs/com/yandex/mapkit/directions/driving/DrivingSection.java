// Stand-in of the map SDK (MapKit): a part of a drive.
package com.yandex.mapkit.directions.driving;

import com.yandex.mapkit.geometry.Subpolyline;

public class DrivingSection {
    private final DrivingSectionMetadata metadata;
    private final Subpolyline geometry;

    public DrivingSection(DrivingSectionMetadata metadata, Subpolyline geometry) { this.metadata = metadata; this.geometry = geometry; }
    public DrivingSectionMetadata getMetadata() { return metadata; }
    public Subpolyline getGeometry() { return geometry; }
}
