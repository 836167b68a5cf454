/*
 * Implements TaxiService on the MapKit taxi manager. estimateRide asks the manager for ride info
 * between the ride's pickup and dropoff and copies the first option's cost text and waiting
 * minutes into the Ride. callTaxi passes the same route to a YTaxiLaunchTask and launches it.
 */
package ru.yandex.yandexbus.inhouse.service.taxi;

import android.content.Context;
import android.support.annotation.NonNull;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.taxi.RideInfo;
import com.yandex.mapkit.taxi.RideInfoSession;
import com.yandex.mapkit.taxi.RideOption;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.yandex.yandexbus.inhouse.external.apps.YTaxiLaunchTask;
import ru.yandex.yandexbus.inhouse.utils.exception.YandexRuntimeException;

import rx.Single;

class YandexTaxi implements TaxiService {

    private final com.yandex.mapkit.taxi.TaxiManager taxiManager;

    public YandexTaxi(com.yandex.mapkit.taxi.TaxiManager mapkitTaxiManager) {
        taxiManager = mapkitTaxiManager;
    }

    @Override
    public void callTaxi(@NonNull Context context, @NonNull Ride ride) {
        new YTaxiLaunchTask(context)
                .withRoute(ride.getPickup().c(null), ride.getDropoff().c(null))
                .launch();
    }

    @Override
    public Single<Ride> estimateRide(Ride ride) {
        return Single.a(ride).a(it -> Single.a(subscriber -> {
            Point start = it.getPickup().c(null);
            taxiManager.requestRideInfo(start, it.getDropoff().c(start), new RideInfoSession.RideInfoListener() {
                @Override
                public void onRideInfoReceived(final RideInfo rideInfo) {
                    List<RideOption> options = rideInfo.getRideOptions();
                    // An empty option list is reported as an exception, so no Ride is delivered
                    // without a price and waiting time.
                    if (options.size() < 1) {
                        subscriber.a(new Exception("No ride options available"));
                    } else {
                        // Only the first option is used. Its waiting time in seconds is truncated
                        // to minutes, so 330 seconds gives 5.
                        final RideOption option = options.get(0);
                        it.setPrice(option.getCost().getText());
                        it.setWaitingMinutes(TimeUnit.SECONDS.toMinutes((long) option.getWaitingTime().getValue()));
                        subscriber.a(it);
                    }
                }

                @Override
                public void onRideInfoError(final com.yandex.runtime.Error error) {
                    // MapKit's error is wrapped in YandexRuntimeException so the subscriber
                    // receives a Throwable.
                    subscriber.a(new YandexRuntimeException(error));
                }
            });
        }));
    }
}
