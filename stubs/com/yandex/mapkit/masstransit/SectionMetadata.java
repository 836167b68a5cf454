// Stand-in of the map SDK (MapKit), its older transit API: what a part of a route is and costs.
package com.yandex.mapkit.masstransit;

import java.util.List;

public class SectionMetadata {
    private final Weight weight;
    private final SectionData data;

    public SectionMetadata(Weight weight, SectionData data) { this.weight = weight; this.data = data; }
    public Weight getWeight() { return weight; }
    public SectionData getData() { return data; }
    public Walk getWalk() { return data.getWalk(); }
    public List<Transport> getTransports() { return data.getTransports(); }

    public static class SectionData {
        private final Walk walk;
        private final List<Transport> transports;

        public SectionData(Walk walk, List<Transport> transports) { this.walk = walk; this.transports = transports; }
        public Walk getWalk() { return walk; }
        public List<Transport> getTransports() { return transports; }
        /** A wait before a ride; the stand-in's routes board on arrival at the stop, so there is none. */
        public Wait getWait() { return null; }
    }

    public static class Wait {
    }
}
