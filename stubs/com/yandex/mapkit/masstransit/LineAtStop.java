// Stand-in of the map SDK (MapKit), its older transit API: a line at a stop.
package com.yandex.mapkit.masstransit;

import java.util.List;

public class LineAtStop {
    private final Line line;
    private final List<ThreadAtStop> threadsAtStop;

    public LineAtStop(Line line, List<ThreadAtStop> threadsAtStop) { this.line = line; this.threadsAtStop = threadsAtStop; }
    public Line getLine() { return line; }
    public List<ThreadAtStop> getThreadsAtStop() { return threadsAtStop; }
}
