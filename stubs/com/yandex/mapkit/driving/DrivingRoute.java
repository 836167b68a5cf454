// Stand-in of the map SDK (MapKit): a drive.
package com.yandex.mapkit.driving;

import com.yandex.mapkit.geometry.Polyline;
import java.util.List;

public class DrivingRoute {
    private final DrivingRouteMetadata metadata;
    private final Polyline geometry;
    private final List<DrivingSection> sections;

    public DrivingRoute(DrivingRouteMetadata metadata, Polyline geometry, List<DrivingSection> sections) { this.metadata = metadata; this.geometry = geometry; this.sections = sections; }
    public DrivingRouteMetadata getMetadata() { return metadata; }
    public Polyline getGeometry() { return geometry; }
    public List<DrivingSection> getSections() { return sections; }
}
