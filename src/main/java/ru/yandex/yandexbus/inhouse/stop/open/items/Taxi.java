/*
 * Vehicle item that wraps a ride. The private no-argument constructor builds the shared EMPTY
 * instance, whose ride is null, so getRide returns null for that instance.
 */
package ru.yandex.yandexbus.inhouse.stop.open.items;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.service.taxi.Ride;

public class Taxi implements Vehicle<Ride> {

    private static final Taxi EMPTY = new Taxi();


    private final Ride ride;


    private Taxi() {
        this.ride = null;
    }


    public Taxi(@NonNull final Ride ride) {
        this.ride = ride;
    }


    public Ride getRide() {
        return ride;
    }
}
