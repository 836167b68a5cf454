// Stand-in of the map SDK (MapKit), its older transit API: a part of a route, as the metadata of its object.
package com.yandex.mapkit.masstransit;

import java.util.List;

public class MasstransitSection {
    private final SectionMetadata metadata;
    private final List<MasstransitRouteStop> stops;

    public MasstransitSection(SectionMetadata metadata, List<MasstransitRouteStop> stops) { this.metadata = metadata; this.stops = stops; }
    public SectionMetadata getMetadata() { return metadata; }
    public List<MasstransitRouteStop> getStops() { return stops; }
    public Walk getWalk() { return metadata.getData().getWalk(); }
    public Weight getWeight() { return metadata.getWeight(); }
    public List<Transport> getTransports() { return metadata.getData().getTransports(); }
}
