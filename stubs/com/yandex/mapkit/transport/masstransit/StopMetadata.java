// Stand-in of the map SDK (MapKit): what a stop's object says of the stop: the lines calling there.
package com.yandex.mapkit.transport.masstransit;

import java.util.List;

public class StopMetadata {
    private final Stop stop;
    private final List<LineAtStop> linesAtStop;

    public StopMetadata(Stop stop, List<LineAtStop> linesAtStop) { this.stop = stop; this.linesAtStop = linesAtStop; }
    public Stop getStop() { return stop; }
    public List<LineAtStop> getLinesAtStop() { return linesAtStop; }
}
