// Stand-in of the map SDK (MapKit): what a drive costs.
package com.yandex.mapkit.driving;

import com.yandex.mapkit.LocalizedValue;

public class Weight {
    private final LocalizedValue time, timeWithTraffic, distance;

    public Weight(LocalizedValue time, LocalizedValue timeWithTraffic, LocalizedValue distance) { this.time = time; this.timeWithTraffic = timeWithTraffic; this.distance = distance; }
    public LocalizedValue getTime() { return time; }
    public LocalizedValue getTimeWithTraffic() { return timeWithTraffic; }
    public LocalizedValue getDistance() { return distance; }
}
