// Stand-in of the map SDK (MapKit), its older transit API: routes by public transport over the data, in the older API's terms.
package com.yandex.mapkit.masstransit;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.internal.MapData;
import com.yandex.mapkit.internal.MapRequest;
import com.yandex.mapkit.internal.Routing;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MasstransitRouter {
    public SummarySession requestRoutesSummary(Point from, Point to, MasstransitOptions options, SummarySession.SummaryListener listener) {
        // Summaries are built from Routing.transit over the local MapData at the current time,
        // filtered by the options' avoid and accept types, whereas the SDK asks its routing
        // server.
        return new SummarySession(listener, l -> {
            List<RouteMetadata> summaries = new ArrayList<>();
            for (com.yandex.mapkit.transport.masstransit.Route route : Routing.transit(from, to, MapData.now(), options.getAvoidTypes(), options.getAcceptTypes()))
                summaries.add(Route.of(route).getMetadata());
            l.onMasstransitSummaries(summaries);
        });
    }

    public MasstransitSession resolveUri(String uri, MasstransitSession.MasstransitRouteListener listener) {
        Point[] ends = Routing.points(uri);
        MapRequest<MasstransitSession.MasstransitRouteListener> request = new MapRequest<>(listener, l -> {
            List<Route> routes = new ArrayList<>();
            if (ends != null) for (com.yandex.mapkit.transport.masstransit.Route route : Routing.transit(ends[0], ends[1], MapData.now(), null, null)) routes.add(Route.of(route));
            l.onMasstransitRoutes(routes);
        });
        return new MasstransitSession() {
            public void retry(MasstransitRouteListener l) { request.retry(l); }
            public void cancel() { request.cancel(); }
        };
    }
}
