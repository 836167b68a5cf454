// Stand-in of the map SDK (MapKit), its older transit API: a line that rides a part of a route.
package com.yandex.mapkit.masstransit;

import java.util.List;

public class Transport {
    private final Line line;
    private final List<TransportThread> transports;

    public Transport(Line line, List<TransportThread> transports) { this.line = line; this.transports = transports; }
    public Line getLine() { return line; }
    public List<TransportThread> getTransports() { return transports; }

    public static class TransportThread {
        private final boolean isRecommended;
        private final List<Alert> alerts;
        private final Stop alternateDepartureStop;

        public TransportThread(boolean isRecommended, List<Alert> alerts, Stop alternateDepartureStop) { this.isRecommended = isRecommended; this.alerts = alerts; this.alternateDepartureStop = alternateDepartureStop; }
        public boolean getIsRecommended() { return isRecommended; }
        public List<Alert> getAlerts() { return alerts; }
        public Stop getAlternateDepartureStop() { return alternateDepartureStop; }
    }
}
