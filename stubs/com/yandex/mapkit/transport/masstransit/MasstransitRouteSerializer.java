// Stand-in of the map SDK (MapKit): keeps a route as bytes: its address and the moment it leaves, from which it is computed again.
package com.yandex.mapkit.transport.masstransit;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.internal.Routing;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class MasstransitRouteSerializer {
    MasstransitRouteSerializer() {}

    /**
     * Unlike MapKit, which stores the whole route, only its URI and departure time are kept, and
     * load routes again from them.
     */
    public byte[] save(Route route) {
        String uri = route.getUriMetadata().getUris().get(0).getValue();
        return (uri + "\n" + route.getMetadata().getEstimation().getDepartureTime().getValue()).getBytes(StandardCharsets.UTF_8);
    }

    /** The route again, or null when the bytes hold none or it no longer runs. */
    public Route load(byte[] data) {
        String[] saved = new String(data, StandardCharsets.UTF_8).split("\n");
        Point[] ends = saved.length == 2 ? Routing.points(saved[0]) : null;
        if (ends == null) return null;
        long departure = Long.parseLong(saved[1]);
        if (saved[0].startsWith(Routing.PEDESTRIAN)) return Routing.walk(ends[0], ends[1], departure);
        List<Route> routes = Routing.transit(ends[0], ends[1], departure, null, null);
        return routes.isEmpty() ? null : routes.get(0);
    }
}
