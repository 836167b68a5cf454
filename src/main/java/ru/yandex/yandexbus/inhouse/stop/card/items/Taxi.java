/*
 * A Vehicle list item wrapping a Ride; the public constructor takes a ride, while the private one
 * builds the EMPTY instance, whose ride is null.
 */
package ru.yandex.yandexbus.inhouse.stop.card.items;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.service.taxi.Ride;

public class Taxi implements Vehicle<Ride> {
    private final Ride ride;

    private static final Taxi EMPTY = new Taxi();

    private Taxi() {
        ride = null;
    }

    public Taxi(@NonNull Ride ride) {
        this.ride = ride;
    }

    public Ride getRide() {
        return ride;
    }
}
