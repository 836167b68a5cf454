// Stand-in of the map SDK (MapKit): walking routes: the straight line at walking speed.
package com.yandex.mapkit.transport.masstransit;

import com.yandex.mapkit.RequestPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.internal.Routing;
import java.util.Collections;
import java.util.List;

public class PedestrianRouter {
    public Session requestRoutes(List<RequestPoint> points, TimeOptions timeOptions, Session.RouteListener listener) {
        return new Session(listener, l -> l.onMasstransitRoutes(route(points, timeOptions)));
    }

    public SummarySession requestRoutesSummary(List<RequestPoint> points, TimeOptions timeOptions, SummarySession.SummaryListener listener) {
        return new SummarySession(listener, l -> l.onMasstransitSummaries(MasstransitRouter.summaries(route(points, timeOptions))));
    }

    public Session resolveUri(String uri, TimeOptions timeOptions, Session.RouteListener listener) {
        Point[] ends = Routing.points(uri);
        return new Session(listener, l -> l.onMasstransitRoutes(ends == null ? Collections.emptyList()
                : Collections.singletonList(Routing.walk(ends[0], ends[1], MasstransitRouter.departure(timeOptions)))));
    }

    private static List<Route> route(List<RequestPoint> points, TimeOptions timeOptions) {
        // Only the first and last points are used, so points between them are ignored, and the
        // walk is a straight line, not along paths.
        return Collections.singletonList(Routing.walk(points.get(0).getPoint(), points.get(points.size() - 1).getPoint(), MasstransitRouter.departure(timeOptions)));
    }
}
