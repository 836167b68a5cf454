// Stand-in of the map SDK (MapKit): the colour that a kind of traffic is drawn in.
package com.yandex.mapkit.transport.masstransit;

public class JamTypeColor {
    private final JamType jamType;
    private final int jamColor;

    public JamTypeColor(JamType jamType, int jamColor) { this.jamType = jamType; this.jamColor = jamColor; }
    public JamType getJamType() { return jamType; }
    public int getJamColor() { return jamColor; }
}
