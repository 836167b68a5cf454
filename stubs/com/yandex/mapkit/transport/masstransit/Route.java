// Stand-in of the map SDK (MapKit): a route of walks and rides.
package com.yandex.mapkit.transport.masstransit;

import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.uri.UriObjectMetadata;
import java.util.ArrayList;
import java.util.List;

public class Route {
    private final RouteMetadata metadata;
    private final List<Section> sections;
    private final Polyline geometry;
    private final UriObjectMetadata uriMetadata;
    private final List<RouteJamsListener> jamsListeners = new ArrayList<>();

    public Route(RouteMetadata metadata, List<Section> sections, Polyline geometry, UriObjectMetadata uriMetadata) {
        this.metadata = metadata; this.sections = sections; this.geometry = geometry; this.uriMetadata = uriMetadata;
    }
    public RouteMetadata getMetadata() { return metadata; }
    public List<Section> getSections() { return sections; }
    public Polyline getGeometry() { return geometry; }
    public UriObjectMetadata getUriMetadata() { return uriMetadata; }
    /** The traffic on the route; the data has none. */
    public Jams getJams() { return null; }
    /**
     * Listeners are only stored and none is ever called, while MapKit notifies them when the
     * route's traffic changes.
     */
    public void addJamsListener(RouteJamsListener listener) { jamsListeners.add(listener); }
    public void removeJamsListener(RouteJamsListener listener) { jamsListeners.remove(listener); }
}
