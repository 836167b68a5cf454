// Stand-in of the map SDK (MapKit): the colours of the kinds of traffic on a driving route.
package com.yandex.mapkit.directions.driving;

import java.util.List;

public class JamStyle {
    private final List<JamTypeColor> colors;

    public JamStyle(List<JamTypeColor> colors) { this.colors = colors; }
    public List<JamTypeColor> getColors() { return colors; }
}
