// Stand-in of the map SDK (MapKit): stops, lines, directions and vehicles, computed from the data
// and its timetable.
package com.yandex.mapkit.transport.masstransit;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectSession;
import com.yandex.mapkit.Time;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.internal.MapData;
import com.yandex.mapkit.internal.NativeFields;
import com.yandex.mapkit.internal.NotFoundError;
import com.yandex.mapkit.internal.Routing;
import com.yandex.mapkit.map.GeoObjectSelectionMetadata;
import com.yandex.mapkit.uri.Uri;
import com.yandex.mapkit.uri.UriObjectMetadata;
import com.yandex.runtime.any.Collection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MasstransitInfoService {
    /** Arrivals given at a stop for each direction. */
    private static final int ARRIVALS = 3;

    /**
     * Stops, lines, directions and vehicles are looked up by id in the loaded data and its
     * timetable, not fetched from the MapKit transit service.
     */
    public GeoObjectSession stop(String stopId, GeoObjectSession.GeoObjectListener listener) {
        return new GeoObjectSession(listener, l -> {
            MapData.Stop stop = MapData.get().stops.get(stopId);
            if (stop == null) l.onGeoObjectError(new NotFoundError()); else l.onGeoObjectResult(stopObject(stop, MapData.now()));
        });
    }

    public LineSession line(String lineId, LineSession.LineListener listener) {
        return new LineSession(listener, l -> {
            MapData.Line line = MapData.get().lines.get(lineId);
            if (line == null) { l.onLineError(new NotFoundError()); return; }
            List<ThreadInfo> threads = new ArrayList<>();
            for (MapData.Thread thread : line.threads) threads.add(threadInfo(thread));
            l.onLineResponse(new LineInfo(Routing.line(line), threads));
        });
    }

    public ThreadSession thread(String threadId, ThreadSession.ThreadListener listener) {
        return new ThreadSession(listener, l -> {
            MapData.Thread thread = MapData.get().threads.get(threadId);
            if (thread == null) l.onThreadError(new NotFoundError()); else l.onThreadResponse(threadInfo(thread));
        });
    }

    public VehicleSession vehicle(String vehicleId, VehicleSession.VehicleListener listener) {
        return new VehicleSession(listener, l -> {
            Vehicle vehicle = vehicle(vehicleId, MapData.now());
            if (vehicle == null) l.onVehicleError(new NotFoundError()); else l.onVehicleResponse(vehicle);
        });
    }

    /** A stop as an object of the map, with the lines that call there and their next arrivals. */
    public static GeoObject stopObject(MapData.Stop stop, long now) {
        List<LineAtStop> lines = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (MapData.Line line : MapData.get().lines.values()) {
            List<ThreadAtStop> threads = new ArrayList<>();
            for (MapData.Thread thread : line.threads) {
                int index = thread.stops.indexOf(stop);
                if (index < 0) continue;
                List<BriefSchedule.ScheduleEntry> entries = new ArrayList<>();
                for (long arrival : thread.arrivals(index, now, ARRIVALS)) {
                    long departure = arrival - thread.offsets[index];
                    Time time = Time.of(arrival);
                    // The estimated arrival is the scheduled time itself, and it is given only for
                    // a departure that has already left, so it comes from the timetable rather
                    // than from tracked vehicles as in MapKit.
                    BriefSchedule.ScheduleEntry.Estimation estimation = departure <= now ? new BriefSchedule.ScheduleEntry.Estimation(vehicleId(thread, departure), time) : null;
                    entries.add(NativeFields.set(NativeFields.set(new BriefSchedule.ScheduleEntry(), "periodical", null), "scheduled",
                            new BriefSchedule.ScheduleEntry.Scheduled(time, time, estimation)));
                }
                threads.add(new ThreadAtStop(Routing.thread(thread), NativeFields.set(new BriefSchedule(), "scheduleEntries", entries)));
            }
            if (!threads.isEmpty()) { lines.add(new LineAtStop(Routing.line(line), threads)); names.add(line.name); }
        }
        String uri = "ymapsbm1://transit/stop?id=" + stop.id;
        return new GeoObject(stop.name, String.join(", ", names), Collections.singletonList(Geometry.fromPoint(stop.point)), null, Collections.emptyMap(),
                new Collection(new StopMetadata(new Stop(stop.id, stop.name), lines), new UriObjectMetadata(Collections.singletonList(new Uri(uri))),
                        new GeoObjectSelectionMetadata(stop.id, "transit")), Collections.emptyList());
    }

    /** The vehicle of a departure ("thread_departure"), while it is on the way. */
    public static Vehicle vehicle(String vehicleId, long now) {
        int at = vehicleId.lastIndexOf('_');
        MapData.Thread thread = at < 0 ? null : MapData.get().threads.get(vehicleId.substring(0, at));
        if (thread == null || !thread.running(now).contains(Long.valueOf(vehicleId.substring(at + 1)))) return null;
        long departure = Long.parseLong(vehicleId.substring(at + 1));
        double position = thread.position(departure, now);
        List<Vehicle.Stop> stops = new ArrayList<>();
        for (int i = (int) Math.ceil(position); i < thread.stops.size(); i++) {
            MapData.Stop stop = thread.stops.get(i);
            stops.add(new Vehicle.Stop(new Stop(stop.id, stop.name), new BriefSchedule.ScheduleEntry.Estimation(vehicleId, Time.of(departure + thread.offsets[i]))));
        }
        return new Vehicle(vehicleId, thread.id, Routing.line(thread.line), point(thread, position), stops);
    }

    public static String vehicleId(MapData.Thread thread, long departure) { return thread.id + "_" + departure; }

    /** The point at a position on a direction: a stop index and the share of the way to the next one. */
    public static Point point(MapData.Thread thread, double position) {
        int i = (int) Math.min(Math.floor(position), thread.stops.size() - 1);
        if (i + 1 >= thread.stops.size()) return thread.stops.get(i).point;
        // The vehicle is put on the straight line between two stops, not on the road the line
        // follows; position 2.25 gives the point a quarter of the way from stop 2 to stop 3.
        Point a = thread.stops.get(i).point, b = thread.stops.get(i + 1).point;
        double t = position - i;
        return new Point(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * t, a.getLongitude() + (b.getLongitude() - a.getLongitude()) * t);
    }

    private static ThreadInfo threadInfo(MapData.Thread thread) {
        List<ThreadStop> stops = new ArrayList<>();
        for (MapData.Stop stop : thread.stops) stops.add(new ThreadStop(new Stop(stop.id, stop.name), stop.point));
        return new ThreadInfo(Routing.thread(thread), stops);
    }
}
