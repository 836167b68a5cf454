/*
 * Common taxi contract: asynchronously get a Ride between two points, order a Ride, and report
 * availability for a Context.
 */
package ru.yandex.yandexbus.inhouse.service.taxi;

import android.content.Context;

import com.yandex.mapkit.geometry.Point;

import rx.Single;

public interface TaxiService {

    Single<Ride> requestRide(Point source, Point destination);

    void orderRide(Context context, Ride ride, TaxiManager.RequestSource requestSource);

    boolean isAvailable(Context context);
}
