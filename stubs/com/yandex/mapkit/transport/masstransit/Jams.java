// Stand-in of the map SDK (MapKit): the traffic on each segment of a route.
package com.yandex.mapkit.transport.masstransit;

import java.util.List;

public class Jams {
    private final List<JamType> segments;
    private final boolean outdated;

    public Jams(List<JamType> segments, boolean outdated) { this.segments = segments; this.outdated = outdated; }
    public List<JamType> getSegments() { return segments; }
    public boolean isOutdated() { return outdated; }
}
