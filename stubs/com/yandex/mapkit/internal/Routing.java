// Stand-in of the map SDK (MapKit): routes computed over the data. A walk is the straight line at
// walking speed; a ride takes one line of the data from a stop to a later stop of the same
// direction, boarding the first departure after the walk there.
package com.yandex.mapkit.internal;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.Time;
import com.yandex.mapkit.geometry.Geo;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.geometry.PolylinePosition;
import com.yandex.mapkit.geometry.Subpolyline;
import com.yandex.mapkit.transport.masstransit.Line;
import com.yandex.mapkit.transport.masstransit.Route;
import com.yandex.mapkit.transport.masstransit.RouteMetadata;
import com.yandex.mapkit.transport.masstransit.RouteSettings;
import com.yandex.mapkit.transport.masstransit.RouteStop;
import com.yandex.mapkit.transport.masstransit.Section;
import com.yandex.mapkit.transport.masstransit.SectionMetadata;
import com.yandex.mapkit.transport.masstransit.Stop;
import com.yandex.mapkit.transport.masstransit.Thread;
import com.yandex.mapkit.transport.masstransit.Transport;
import com.yandex.mapkit.transport.masstransit.TravelEstimation;
import com.yandex.mapkit.transport.masstransit.Walk;
import com.yandex.mapkit.transport.masstransit.Weight;
import com.yandex.mapkit.uri.Uri;
import com.yandex.mapkit.uri.UriObjectMetadata;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Builds its answers in the shapes of MapKit's mass-transit API (Route, Section, Weight,
 * TravelEstimation). Unlike MapKit's own router, which can offer routes that change between lines,
 * every ride route here has exactly one walk in, one ride and one walk out.
 */
public final class Routing {
    public static final String TRANSIT = "ymapsbm1://route/transit", PEDESTRIAN = "ymapsbm1://route/pedestrian";

    private Routing() {}

    /** The walk between two points, leaving at a moment. */
    public static Route walk(Point from, Point to, long departure) {
        double metres = Geo.distance(from, to);
        long arrival = departure + Math.round(metres / MapData.WALKING_SPEED);
        Section walk = walkSection(new PolylinePosition(0, 0), new PolylinePosition(0, 1), metres, departure, arrival);
        return route(PEDESTRIAN, from, to, Arrays.asList(from, to), Collections.singletonList(walk), metres, departure, arrival, null);
    }

    /** The rides between two points, fastest first, one a line direction, each arriving before the walk would. */
    public static List<Route> transit(Point from, Point to, long departure, List<String> avoidTypes, List<String> acceptTypes) {
        long walkArrival = departure + Math.round(Geo.distance(from, to) / MapData.WALKING_SPEED);
        List<long[]> best = new ArrayList<>();  // {thread index, board stop, leave stop, board time, arrival}
        List<MapData.Thread> threads = new ArrayList<>(MapData.get().threads.values());
        for (int t = 0; t < threads.size(); t++) {
            MapData.Thread thread = threads.get(t);
            if (avoidTypes != null && avoidTypes.contains(thread.line.type) || acceptTypes != null && !acceptTypes.isEmpty() && !acceptTypes.contains(thread.line.type)) continue;
            long[] option = null;
            for (int i = 0; i < thread.stops.size(); i++) {
                long atStop = departure + Math.round(Geo.distance(from, thread.stops.get(i).point) / MapData.WALKING_SPEED);
                List<Long> boarding = thread.arrivals(i, atStop, 1);
                if (boarding.isEmpty()) continue;
                for (int j = i + 1; j < thread.stops.size(); j++) {
                    long arrival = boarding.get(0) + thread.offsets[j] - thread.offsets[i] + Math.round(Geo.distance(thread.stops.get(j).point, to) / MapData.WALKING_SPEED);
                    if (arrival < walkArrival && (option == null || arrival < option[4])) option = new long[] {t, i, j, boarding.get(0), arrival};
                }
            }
            if (option != null) best.add(option);
        }
        best.sort((a, b) -> Long.compare(a[4], b[4]));
        List<Route> routes = new ArrayList<>();
        for (long[] o : best) routes.add(ride(from, to, departure, threads.get((int) o[0]), (int) o[1], (int) o[2], o[3], o[4], avoidTypes, acceptTypes));
        return routes;
    }

    private static Route ride(Point from, Point to, long departure, MapData.Thread thread, int board, int leave, long boardTime, long arrival, List<String> avoidTypes, List<String> acceptTypes) {
        List<Point> points = new ArrayList<>();
        List<RouteStop> stops = new ArrayList<>();
        points.add(from);
        for (int k = board; k <= leave; k++) {
            MapData.Stop stop = thread.stops.get(k);
            points.add(stop.point);
            stops.add(new RouteStop(new Stop(stop.id, stop.name), stop.point));
        }
        points.add(to);
        double walkIn = Geo.distance(from, points.get(1)), walkOut = Geo.distance(points.get(points.size() - 2), to);
        long rideEnd = boardTime + thread.offsets[leave] - thread.offsets[board];
        int last = points.size() - 2;
        Transport transport = new Transport(line(thread.line), Collections.singletonList(new Transport.TransportThread(thread(thread), true, Collections.emptyList(), null)));
        Section ride = new Section(new SectionMetadata(weight(rideEnd - boardTime, 0), new SectionMetadata.SectionData(null, null, Collections.singletonList(transport)),
                estimation(boardTime, rideEnd)), new Subpolyline(new PolylinePosition(1, 0), new PolylinePosition(last, 0)), stops);
        List<Section> sections = Arrays.asList(
                walkSection(new PolylinePosition(0, 0), new PolylinePosition(1, 0), walkIn, departure, departure + Math.round(walkIn / MapData.WALKING_SPEED)),
                ride,
                walkSection(new PolylinePosition(last, 0), new PolylinePosition(last, 1), walkOut, rideEnd, arrival));
        return route(TRANSIT, from, to, points, sections, walkIn + walkOut, departure, arrival, new RouteSettings(avoidTypes, acceptTypes));
    }

    private static Section walkSection(PolylinePosition begin, PolylinePosition end, double metres, long departure, long arrival) {
        return new Section(new SectionMetadata(weight(arrival - departure, metres), new SectionMetadata.SectionData(new Walk(), null, null), estimation(departure, arrival)),
                new Subpolyline(begin, end), Collections.emptyList());
    }

    private static Route route(String kind, Point from, Point to, List<Point> points, List<Section> sections, double walking, long departure, long arrival, RouteSettings settings) {
        String uri = String.format(Locale.US, "%s?rtext=%.6f,%.6f~%.6f,%.6f", kind, from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
        return new Route(new RouteMetadata(weight(arrival - departure, walking), settings, estimation(departure, arrival)), sections,
                new Polyline(points), new UriObjectMetadata(Collections.singletonList(new Uri(uri))));
    }

    /** The two points of a route's address, or null when it isn't one. */
    public static Point[] points(String uri) {
        int at = uri.indexOf("?rtext=");
        if (at < 0) return null;
        String[] ends = uri.substring(at + 7).split("~");
        if (ends.length != 2) return null;
        return new Point[] {point(ends[0]), point(ends[1])};
    }

    private static Point point(String latLon) {
        String[] parts = latLon.split(",");
        return new Point(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
    }

    /**
     * The third Weight argument is given as 0 for every route and section, where MapKit's Weight
     * carries the route's real count. That holds for what this class builds, since no route here
     * changes lines.
     */
    private static Weight weight(long seconds, double walking) { return new Weight(LocalizedValue.ofSeconds(seconds), LocalizedValue.ofMetres(walking), 0); }
    private static TravelEstimation estimation(long departure, long arrival) { return new TravelEstimation(Time.of(departure), Time.of(arrival)); }

    public static Line line(MapData.Line line) { return new Line(line.id, line.name, Collections.singletonList(line.type), new Line.Style(line.color)); }

    public static Thread thread(MapData.Thread thread) {
        List<Stop> stops = new ArrayList<>();
        for (MapData.Stop stop : thread.stops) stops.add(new Stop(stop.id, stop.name));
        return new Thread(thread.id, stops);
    }
}
