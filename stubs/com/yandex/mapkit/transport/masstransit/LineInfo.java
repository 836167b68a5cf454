// Stand-in of the map SDK (MapKit): a line with its directions.
package com.yandex.mapkit.transport.masstransit;

import java.util.List;

public class LineInfo {
    private final Line line;
    private final List<ThreadInfo> threads;

    public LineInfo(Line line, List<ThreadInfo> threads) { this.line = line; this.threads = threads; }
    public Line getLine() { return line; }
    public List<ThreadInfo> getThreads() { return threads; }
}
