// Stand-in of the map SDK (MapKit), its older transit API: a route, as the metadata of its object.
package com.yandex.mapkit.masstransit;

import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.uri.UriObjectMetadata;
import java.util.List;

public class MasstransitRoute {
    private final RouteMetadata metadata;
    private final List<MasstransitSection> sections;
    private final Polyline geometry;
    private final UriObjectMetadata uriMetadata;

    public MasstransitRoute(RouteMetadata metadata, List<MasstransitSection> sections, Polyline geometry, UriObjectMetadata uriMetadata) {
        this.metadata = metadata; this.sections = sections; this.geometry = geometry; this.uriMetadata = uriMetadata;
    }
    public RouteMetadata getMetadata() { return metadata; }
    public Weight getWeight() { return metadata.getWeight(); }
    public List<MasstransitSection> getSections() { return sections; }
    public Polyline getGeometry() { return geometry; }
    public UriObjectMetadata getUriMetadata() { return uriMetadata; }
}
