// Stand-in of the map SDK (MapKit): what a part of a route is (a walk, a wait or a ride), what it costs and when.
package com.yandex.mapkit.transport.masstransit;

import java.util.List;

public class SectionMetadata {
    private final Weight weight;
    private final SectionData data;
    private final TravelEstimation estimation;

    public SectionMetadata(Weight weight, SectionData data, TravelEstimation estimation) { this.weight = weight; this.data = data; this.estimation = estimation; }
    public Weight getWeight() { return weight; }
    public SectionData getData() { return data; }
    public TravelEstimation getEstimation() { return estimation; }

    /** One of a walk, a wait or the transports of a ride. */
    public static class SectionData {
        private final Walk walk;
        private final Wait wait;
        private final List<Transport> transports;

        public SectionData(Walk walk, Wait wait, List<Transport> transports) { this.walk = walk; this.wait = wait; this.transports = transports; }
        public Walk getWalk() { return walk; }
        public Wait getWait() { return wait; }
        public List<Transport> getTransports() { return transports; }
    }

    public static class Wait {
    }
}
