// Stand-in of the map SDK (MapKit): a ride of a taxi service: its cost and how long to wait for it.
package com.yandex.mapkit.transport.taxi;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.Money;

public class RideOption {
    private final LocalizedValue waitingTime;
    private final Money cost;

    public RideOption(LocalizedValue waitingTime, Money cost) { this.waitingTime = waitingTime; this.cost = cost; }
    public LocalizedValue getWaitingTime() { return waitingTime; }
    public Money getCost() { return cost; }
}
