// Stand-in of the map SDK (MapKit): routes by public transport over the data (see internal.Routing).
package com.yandex.mapkit.transport.masstransit;

import com.yandex.mapkit.RequestPoint;
import com.yandex.mapkit.internal.MapData;
import com.yandex.mapkit.internal.Routing;
import com.yandex.mapkit.geometry.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MasstransitRouter {
    public Session requestRoutes(List<RequestPoint> points, MasstransitOptions options, Session.RouteListener listener) {
        return new Session(listener, l -> l.onMasstransitRoutes(routes(points.get(0).getPoint(), points.get(points.size() - 1).getPoint(), options)));
    }

    public SummarySession requestRoutesSummary(List<RequestPoint> points, MasstransitOptions options, SummarySession.SummaryListener listener) {
        return new SummarySession(listener, l -> l.onMasstransitSummaries(summaries(routes(points.get(0).getPoint(), points.get(points.size() - 1).getPoint(), options))));
    }

    public Session resolveUri(String uri, TimeOptions timeOptions, Session.RouteListener listener) {
        Point[] ends = Routing.points(uri);
        return new Session(listener, l -> l.onMasstransitRoutes(ends == null ? Collections.emptyList()
                : Routing.transit(ends[0], ends[1], departure(timeOptions), null, null)));
    }

    public MasstransitRouteSerializer routeSerializer() { return new MasstransitRouteSerializer(); }

    private static List<Route> routes(Point from, Point to, MasstransitOptions options) {
        return Routing.transit(from, to, departure(options == null ? null : options.getTimeOptions()),
                options == null ? null : options.getAvoidTypes(), options == null ? null : options.getAcceptTypes());
    }

    /** The moment asked for (the departure, or the arrival taken as the earliest departure), else now. */
    static long departure(TimeOptions options) {
        // Unlike MapKit, which plans the route to arrive by the arrival time, this stub uses that
        // time as a departure time.
        Long millis = options == null ? null : options.getDepartureTime() != null ? options.getDepartureTime() : options.getArrivalTime();
        return millis == null ? MapData.now() : millis / 1000;
    }

    static List<Summary> summaries(List<Route> routes) {
        List<Summary> summaries = new ArrayList<>();
        for (Route route : routes) summaries.add(new Summary(route.getMetadata().getWeight(), route.getMetadata().getEstimation()));
        return summaries;
    }
}
