// Stand-in of the map SDK (MapKit): what a route or a part of it costs: time, walking and transfers.
package com.yandex.mapkit.transport.masstransit;

import com.yandex.mapkit.LocalizedValue;

public class Weight {
    private final LocalizedValue time, walkingDistance;
    private final int transfersCount;

    public Weight(LocalizedValue time, LocalizedValue walkingDistance, int transfersCount) { this.time = time; this.walkingDistance = walkingDistance; this.transfersCount = transfersCount; }
    public LocalizedValue getTime() { return time; }
    public LocalizedValue getWalkingDistance() { return walkingDistance; }
    public int getTransfersCount() { return transfersCount; }
}
