// Stand-in of the map SDK (MapKit): the default traffic colours and a painter of routes in them.
package com.yandex.mapkit.transport.masstransit;

import java.util.Arrays;

public class JamUtils {
    public static JamStyle createDefaultJamStyle() {
        return new JamStyle(Arrays.asList(new JamTypeColor(JamType.UNKNOWN, 0xff8a8a8a), new JamTypeColor(JamType.FREE, 0xff3bb300),
                new JamTypeColor(JamType.LIGHT, 0xffffd000), new JamTypeColor(JamType.HARD, 0xffff4000),
                new JamTypeColor(JamType.VERY_HARD, 0xffb30000), new JamTypeColor(JamType.CLOSED, 0xff404040)));
    }

    public static RoutePainter createRoutePainter() { return new RoutePainter(createDefaultJamStyle()); }
}
