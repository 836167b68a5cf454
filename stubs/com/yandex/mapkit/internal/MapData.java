// Stand-in of the map SDK (MapKit): the data that its services answer from (mapkit-data.json on the
// class path) and the timetable computed from it.
package com.yandex.mapkit.internal;

import android.graphics.Color;
import com.yandex.mapkit.geometry.Geo;
import com.yandex.mapkit.geometry.Point;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MapData {
    /** Metres per second. */
    public static final double WALKING_SPEED = 5 / 3.6, DRIVING_SPEED = 30 / 3.6;

    private static MapData instance;

    public final Map<String, Stop> stops = new LinkedHashMap<>();
    public final Map<String, Line> lines = new LinkedHashMap<>();
    public final Map<String, Thread> threads = new LinkedHashMap<>();
    public final List<Place> places = new ArrayList<>();
    public final List<RoadEvent> roadEvents = new ArrayList<>();

    public static synchronized MapData get() {
        if (instance == null) {
            try (InputStream in = MapData.class.getResourceAsStream("/mapkit-data.json")) {
                instance = new MapData(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new IllegalStateException("mapkit-data.json", e);
            }
        }
        return instance;
    }

    private MapData(JSONObject json) throws JSONException {
        for (JSONObject o : objects(json, "stops")) stops.put(o.getString("id"), new Stop(o.getString("id"), o.getString("name"), point(o)));
        for (JSONObject o : objects(json, "lines")) {
            Line line = new Line(o.getString("id"), o.getString("name"), o.getString("type"), Color.parseColor(o.getString("color")));
            lines.put(line.id, line);
            for (JSONObject t : objects(o, "threads")) {
                List<Stop> route = new ArrayList<>();
                for (int i = 0; i < t.getJSONArray("stops").length(); i++) route.add(stops.get(t.getJSONArray("stops").getString(i)));
                Thread thread = new Thread(t.getString("id"), line, route, minutes(t.getString("first")), minutes(t.getString("last")), t.getInt("interval") * 60, t.getDouble("speed") / 3.6);
                line.threads.add(thread);
                threads.put(thread.id, thread);
            }
        }
        for (JSONObject o : objects(json, "places")) places.add(new Place(o.getString("id"), o.getString("name"), o.getString("category"), o.getString("address"), o.getString("phone"), o.getString("hours"), o.optString("chain", null), point(o), o.optJSONObject("promo")));
        for (JSONObject o : objects(json, "roadEvents")) {
            List<String[]> comments = new ArrayList<>();
            for (int i = 0; i < o.getJSONArray("comments").length(); i++) comments.add(new String[] {o.getString("author"), o.getJSONArray("comments").getString(i)});
            roadEvents.add(new RoadEvent(o.getString("id"), o.getString("type"), o.getString("description"), o.getString("author"), comments, point(o), midnight(now(), 0) + minutes(o.getString("modified"))));
        }
    }

    private static List<JSONObject> objects(JSONObject json, String name) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < json.getJSONArray(name).length(); i++) list.add(json.getJSONArray(name).getJSONObject(i));
        return list;
    }

    private static Point point(JSONObject o) throws JSONException {
        JSONArray p = o.getJSONArray("point");
        return new Point(p.getDouble(0), p.getDouble(1));
    }

    /** Seconds from midnight of "HH:mm". */
    private static int minutes(String time) { return Integer.parseInt(time.substring(0, 2)) * 3600 + Integer.parseInt(time.substring(3, 5)) * 60; }

    public static long now() { return System.currentTimeMillis() / 1000; }

    /** Seconds since the epoch of the local midnight that begins the day of a moment, days later. */
    static long midnight(long seconds, int days) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(seconds * 1000);
        day.set(Calendar.HOUR_OF_DAY, 0); day.set(Calendar.MINUTE, 0); day.set(Calendar.SECOND, 0); day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, days);
        return day.getTimeInMillis() / 1000;
    }

    public static final class Stop {
        public final String id, name;
        public final Point point;

        Stop(String id, String name, Point point) { this.id = id; this.name = name; this.point = point; }
    }

    public static final class Line {
        public final String id, name, type;
        public final int color;
        public final List<Thread> threads = new ArrayList<>();

        Line(String id, String name, String type, int color) { this.id = id; this.name = name; this.type = type; this.color = color; }
    }

    /** A direction of a line: its stops and a timetable of departures from the first one at an even interval. */
    public static final class Thread {
        public final String id;
        public final Line line;
        public final List<Stop> stops;
        /** Seconds from the departure to each stop, at the thread's speed. */
        public final long[] offsets;
        private final int first, last, interval;

        Thread(String id, Line line, List<Stop> stops, int first, int last, int interval, double speed) {
            this.id = id; this.line = line; this.stops = stops; this.first = first; this.last = last; this.interval = interval;
            offsets = new long[stops.size()];
            for (int i = 1; i < offsets.length; i++) offsets[i] = offsets[i - 1] + Math.round(Geo.distance(stops.get(i - 1).point, stops.get(i).point) / speed);
        }

        /** Departures from the first stop, yesterday to tomorrow, in order. */
        private List<Long> departures(long now) {
            List<Long> departures = new ArrayList<>();
            for (int day = -1; day <= 1; day++) for (long t = midnight(now, day) + first; t <= midnight(now, day) + last; t += interval) departures.add(t);
            return departures;
        }

        /** The next arrivals at a stop from a moment on. */
        public List<Long> arrivals(int stop, long now, int count) {
            List<Long> arrivals = new ArrayList<>();
            for (long departure : departures(now)) if (departure + offsets[stop] >= now && arrivals.size() < count) arrivals.add(departure + offsets[stop]);
            return arrivals;
        }

        /** The departures whose vehicles are on the way at a moment. */
        public List<Long> running(long now) {
            List<Long> running = new ArrayList<>();
            for (long departure : departures(now)) if (departure <= now && now <= departure + offsets[offsets.length - 1]) running.add(departure);
            return running;
        }

        /** Where the vehicle of a departure is at a moment: the stop it left and the share of the way to the next one. */
        public double position(long departure, long now) {
            long t = now - departure;
            for (int i = 0; i + 1 < offsets.length; i++) if (t <= offsets[i + 1]) return i + (double) (t - offsets[i]) / Math.max(1, offsets[i + 1] - offsets[i]);
            return offsets.length - 1;
        }
    }

    public static final class Place {
        public final String id, name, category, address, phone, hours;
        /** The chain of organisations that the place belongs to (a bike dock's provider), or null. */
        public final String chain;
        public final Point point;
        /** The promo of the place's advert (title, details, disclaimers, url), or null: no advert. */
        public final JSONObject promo;

        Place(String id, String name, String category, String address, String phone, String hours, String chain, Point point, JSONObject promo) {
            this.id = id; this.name = name; this.category = category; this.address = address; this.phone = phone; this.hours = hours; this.chain = chain; this.point = point; this.promo = promo;
        }
    }

    /** A road event with its comments; events and comments that users add join them. */
    public static final class RoadEvent {
        public final String id, type, description, author;
        /** Each comment's author and text. */
        public final List<String[]> comments;
        public final Point point;
        public final long modified;

        public RoadEvent(String id, String type, String description, String author, List<String[]> comments, Point point, long modified) {
            this.id = id; this.type = type; this.description = description; this.author = author; this.comments = comments; this.point = point; this.modified = modified;
        }
    }
}
