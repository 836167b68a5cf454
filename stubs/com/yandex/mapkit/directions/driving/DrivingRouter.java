// Stand-in of the map SDK (MapKit): drives between the first and the last point.
package com.yandex.mapkit.directions.driving;

import com.yandex.mapkit.RequestPoint;
import java.util.Collections;
import java.util.List;

public class DrivingRouter {
    /**
     * The options are ignored: one route always comes back, whatever alternative count is set,
     * while MapKit may give several.
     */
    public DrivingSession requestRoutes(List<RequestPoint> points, DrivingOptions options, DrivingSession.DrivingRouteListener listener) {
        return new DrivingSession(listener, l -> l.onDrivingRoutes(Collections.singletonList(route(points))));
    }

    public DrivingSummarySession requestRoutesSummary(List<RequestPoint> points, DrivingOptions options, DrivingSummarySession.DrivingSummaryListener listener) {
        return new DrivingSummarySession(listener, l -> l.onDrivingSummaries(Collections.singletonList(new Summary(route(points).getMetadata().getWeight()))));
    }

    public RouteSerializer routeSerializer() { return new RouteSerializer(); }

    private static DrivingRoute route(List<RequestPoint> points) { return new DrivingRoute(points.get(0).getPoint(), points.get(points.size() - 1).getPoint()); }
}
