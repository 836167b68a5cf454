// Stand-in of the map SDK (MapKit), its older transit API: a vehicle drawn by the transport layer.
package com.yandex.mapkit.masstransit;

public class VehicleData {
    private final String id, threadId;
    private final Line line;
    private final float currentAzimuth;

    public VehicleData(String id, String threadId, Line line, float currentAzimuth) { this.id = id; this.threadId = threadId; this.line = line; this.currentAzimuth = currentAzimuth; }
    public String getId() { return id; }
    public String getThreadId() { return threadId; }
    public Line getLine() { return line; }
    public float getCurrentAzimuth() { return currentAzimuth; }
}
