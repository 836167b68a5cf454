// Stand-in of the map SDK (MapKit), its older transit API: a part of a route.
package com.yandex.mapkit.masstransit;

import com.yandex.mapkit.geometry.Subpolyline;
import java.util.List;

public class Section {
    private final SectionMetadata metadata;
    private final Subpolyline geometry;
    private final List<RouteStop> stops;

    public Section(SectionMetadata metadata, Subpolyline geometry, List<RouteStop> stops) { this.metadata = metadata; this.geometry = geometry; this.stops = stops; }
    public SectionMetadata getMetadata() { return metadata; }
    public Subpolyline getGeometry() { return geometry; }
    public List<RouteStop> getStops() { return stops; }
}
