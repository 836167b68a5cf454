// Stand-in of the map SDK (MapKit), its older transit API: a notice on a line of a route.
package com.yandex.mapkit.masstransit;

import com.yandex.mapkit.Time;

public class Alert {
    private final String text;
    private final Closed closed;
    private final ClosedUntil closedUntil;
    private final LastTrip lastTrip;

    public Alert(String text, Closed closed, ClosedUntil closedUntil, LastTrip lastTrip) { this.text = text; this.closed = closed; this.closedUntil = closedUntil; this.lastTrip = lastTrip; }
    public String getText() { return text; }
    public Closed getClosed() { return closed; }
    public ClosedUntil getClosedUntil() { return closedUntil; }
    public LastTrip getLastTrip() { return lastTrip; }

    public static class Closed {
    }

    public static class ClosedUntil {
        private final Time time;

        public ClosedUntil(Time time) { this.time = time; }
        public Time getTime() { return time; }
    }

    public static class LastTrip {
        private final Time time;

        public LastTrip(Time time) { this.time = time; }
        public Time getTime() { return time; }
    }
}
