// Stand-in of the map SDK (MapKit): asks a taxi service for rides. The stand-in's service has one
// tariff: a car comes from two kilometres away at driving speed, and the ride costs a base fare
// plus a rate for each kilometre of the straight line from the pickup to the drop-off.
package com.yandex.mapkit.transport.taxi;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.Money;
import com.yandex.mapkit.geometry.Geo;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.internal.MapData;
import java.util.Collections;

public class TaxiManager {
    private static final double CAR_DISTANCE = 2000, BASE_FARE = 99, FARE_PER_KM = 15;

    public RideInfoSession requestRideInfo(Point startPoint, Point endPoint, RideInfoSession.RideInfoListener listener) {
        long price = Math.round(BASE_FARE + FARE_PER_KM * Geo.distance(startPoint, endPoint) / 1000);
        RideOption option = new RideOption(LocalizedValue.ofSeconds(CAR_DISTANCE / MapData.DRIVING_SPEED), new Money(price, "RUB", price + " \u20bd"));
        return new RideInfoSession(listener, l -> l.onRideInfoReceived(new RideInfo(Collections.singletonList(option))));
    }
}
