// Stand-in of the map SDK (MapKit): when a route leaves or arrives, in milliseconds since the epoch; neither means now.
package com.yandex.mapkit.transport.masstransit;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class TimeOptions implements Serializable {
    private Long departureTime, arrivalTime;

    public TimeOptions() {}
    public TimeOptions(Long departureTime, Long arrivalTime) { this.departureTime = departureTime; this.arrivalTime = arrivalTime; }
    public Long getDepartureTime() { return departureTime; }
    public Long getArrivalTime() { return arrivalTime; }

    public void serialize(Archive archive) {
        departureTime = optional(archive, departureTime);
        arrivalTime = optional(archive, arrivalTime);
    }

    private static Long optional(Archive archive, Long value) {
        boolean present = archive.add(value != null);
        long written = archive.add(value != null ? value : 0L);
        return present ? written : null;
    }
}
