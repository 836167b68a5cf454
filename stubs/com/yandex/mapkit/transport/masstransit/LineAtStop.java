// Stand-in of the map SDK (MapKit): a line that calls at a stop.
package com.yandex.mapkit.transport.masstransit;

import java.util.List;

public class LineAtStop {
    private final Line line;
    private final List<ThreadAtStop> threadsAtStop;

    public LineAtStop(Line line, List<ThreadAtStop> threadsAtStop) { this.line = line; this.threadsAtStop = threadsAtStop; }
    public Line getLine() { return line; }
    public List<ThreadAtStop> getThreadsAtStop() { return threadsAtStop; }
}
