// Stand-in of the map SDK (MapKit): a vehicle drawn by the transport layer.
package com.yandex.mapkit.transport.masstransit;

public class VehicleData {
    private final String id, threadId;
    private final Line line;

    public VehicleData(String id, String threadId, Line line) { this.id = id; this.threadId = threadId; this.line = line; }
    public String getId() { return id; }
    public String getThreadId() { return threadId; }
    public Line getLine() { return line; }
    // the stand-in moves no vehicle, so each heads north
    public double getCurrentAzimuth() { return 0; }
}
