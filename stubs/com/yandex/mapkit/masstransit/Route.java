// Stand-in of the map SDK (MapKit), its older transit API: a route of walks and rides.
package com.yandex.mapkit.masstransit;

import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.uri.UriObjectMetadata;
import java.util.ArrayList;
import java.util.List;

public class Route {
    private final RouteMetadata metadata;
    private final List<Section> sections;
    private final Polyline geometry;
    private final UriObjectMetadata uriMetadata;

    public Route(RouteMetadata metadata, List<Section> sections, Polyline geometry, UriObjectMetadata uriMetadata) { this.metadata = metadata; this.sections = sections; this.geometry = geometry; this.uriMetadata = uriMetadata; }
    public RouteMetadata getMetadata() { return metadata; }
    public List<Section> getSections() { return sections; }
    public Polyline getGeometry() { return geometry; }
    public UriObjectMetadata getUriMetadata() { return uriMetadata; }

    /** The same route in the current API's terms. */
    static Route of(com.yandex.mapkit.transport.masstransit.Route route) {
        List<Section> sections = new ArrayList<>();
        for (com.yandex.mapkit.transport.masstransit.Section s : route.getSections()) {
            List<RouteStop> stops = new ArrayList<>();
            for (com.yandex.mapkit.transport.masstransit.RouteStop stop : s.getStops()) stops.add(new RouteStop(new Stop(stop.getStop().getId(), stop.getStop().getName()), stop.getPosition()));
            List<Transport> transports = null;
            if (s.getMetadata().getData().getTransports() != null) {
                transports = new ArrayList<>();
                for (com.yandex.mapkit.transport.masstransit.Transport t : s.getMetadata().getData().getTransports()) {
                    com.yandex.mapkit.transport.masstransit.Line l = t.getLine();
                    // Each line gets one thread, marked recommended, with no alerts and no other
                    // departure stop. So no Alert reaches a route built here, while real routes
                    // can list several threads of a line, each with its own alerts.
                    transports.add(new Transport(new Line(l.getId(), l.getName(), l.getVehicleTypes(), new Line.Style(l.getStyle().getColor())),
                            java.util.Collections.singletonList(new Transport.TransportThread(true, java.util.Collections.emptyList(), null))));
                }
            }
            SectionMetadata.SectionData data = new SectionMetadata.SectionData(s.getMetadata().getData().getWalk() != null ? new Walk() : null, transports);
            sections.add(new Section(new SectionMetadata(weight(s.getMetadata().getWeight()), data), s.getGeometry(), stops));
        }
        com.yandex.mapkit.transport.masstransit.RouteSettings settings = route.getMetadata().getSettings();
        return new Route(new RouteMetadata(weight(route.getMetadata().getWeight()), settings == null ? null : new RouteSettings(settings.getAvoidTypes(), settings.getAcceptTypes()), route.getMetadata().getEstimation()),
                sections, route.getGeometry(), route.getUriMetadata());
    }

    static Weight weight(com.yandex.mapkit.transport.masstransit.Weight weight) { return new Weight(weight.getTime(), weight.getWalkingDistance(), weight.getTransfersCount()); }
}
