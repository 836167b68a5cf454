/*
 * Implements TaxiService on the Uber rides SDK. The constructor builds one session configuration
 * and uses it to initialise the SDK, the server-token session, the rides service and the deeplink
 * behaviour, so every call shares it. callTaxi turns the ride's points into ride parameters for a
 * deeplink ride request. estimateRide fetches a pickup-time estimate and, when a price request is
 * built, a price estimate, then folds both into the Ride. Each fetch enqueues a Retrofit call
 * whose response goes to a handler that reports an API error, an empty list or an unmatched
 * product id as an exception and otherwise picks one estimate.
 */
package ru.yandex.yandexbus.inhouse.service.taxi;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.uber.sdk.android.core.UberSdk;
import com.uber.sdk.android.rides.RequestDeeplinkBehavior;
import com.uber.sdk.android.rides.RideParameters;
import com.uber.sdk.rides.client.ServerTokenSession;
import com.uber.sdk.rides.client.SessionConfiguration;
import com.uber.sdk.rides.client.UberRidesApi;
import com.uber.sdk.rides.client.error.ApiError;
import com.uber.sdk.rides.client.error.ErrorParser;
import com.uber.sdk.rides.client.model.PriceEstimate;
import com.uber.sdk.rides.client.model.PriceEstimatesResponse;
import com.uber.sdk.rides.client.model.TimeEstimate;
import com.uber.sdk.rides.client.model.TimeEstimatesResponse;
import com.uber.sdk.rides.client.services.RidesService;
import com.yandex.mapkit.geometry.Point;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Single;
import rx.SingleSubscriber;

class UberTaxi implements TaxiService {

    private final ServerTokenSession session;
    private final RidesService ridesService;
    private final RequestDeeplinkBehavior deeplinkBehavior;

    public UberTaxi() {
        final SessionConfiguration config = new SessionConfiguration.Builder()
                .setClientId("YOUR_UBER_CLIENT_ID")
                .setServerToken("YOUR_UBER_SERVER_TOKEN")
                .build();
        // The same config drives SDK initialisation, the server-token session and the deeplink
        // behaviour, so all three use one client identity.
        UberSdk.initialize(config);
        session = new ServerTokenSession(config);
        ridesService = UberRidesApi.with(session).build().createService();
        deeplinkBehavior = new RequestDeeplinkBehavior(config);
    }


    @Override
    public void callTaxi(@NonNull Context context, @NonNull Ride ride) {
        RideParameters.Builder builder = new RideParameters.Builder();
        // Only coordinates are set; the nickname and address arguments stay null.
        ride.getPickup().a(it -> builder.setPickupLocation(it.getLatitude(), it.getLongitude(), null, null));
        ride.getDropoff().a(it -> builder.setDropoffLocation(it.getLatitude(), it.getLongitude(), null, null));
        deeplinkBehavior.requestRide(context, builder.build());
    }

    @Override
    public Single<Ride> estimateRide(Ride ride) {
        // No product is chosen, so the first estimate of the response is used
        Single<TimeEstimate> startTime = fetchTimeEstimate(null, ride.getPickup().b());
        Single<PriceEstimate> price;
        price = ride.getDropoff().a(it -> fetchPriceEstimate(null, ride.getPickup().b(), it)).c(null);

        Single<Ride> single = Single.a(ride);
        single = single.a(startTime, (r, t) -> {
            // Estimates are in seconds and toMinutes truncates: 150 seconds becomes 2 minutes, and
            // anything under 60 seconds becomes 0.
            r.setWaitingMinutes(TimeUnit.SECONDS.toMinutes(t.getEstimate().intValue()));
            return r;
        });
        // When price is null, the Ride carries only the waiting time and its price is left unset.
        if (price != null) single = single.a(price, (r, p) -> {
            r.setPrice(p.getEstimate());
            return r;
        });
        return single;
    }

    private Single<TimeEstimate> fetchTimeEstimate(@Nullable final String productId, @NonNull final Point startPoint) {
        // Coordinates are narrowed to float for the rides service. The enqueued callback passes
        // the Retrofit response to handleTimeResponse, while a transport failure goes straight to
        // the subscriber.
        return Single.a(ridesService.getPickupTimeEstimate((float) startPoint.getLatitude(),
                (float)startPoint.getLongitude(), productId))
                .a(it -> Single.a(subscriber -> {
                    it.enqueue(new Callback<TimeEstimatesResponse>() {
                        @Override
                        public void onResponse(Call<TimeEstimatesResponse> call, Response<TimeEstimatesResponse> response) {
                            handleTimeResponse(subscriber, response, productId);
                        }

                        @Override
                        public void onFailure(Call<TimeEstimatesResponse> call, Throwable t) {
                            subscriber.a(t);
                        }
                    });
                }));
    }

    private void handleTimeResponse(@NonNull SingleSubscriber<? super TimeEstimate> subscriber,
                                    @NonNull Response<TimeEstimatesResponse> response,
                                    @Nullable String productId) {
        // A non-null parsed ApiError means the call failed at the API level, and its text becomes
        // the exception message.
        ApiError error = ErrorParser.parseError(response);
        if (error != null) {
            subscriber.a(new Exception(error.toString()));
        } else {
            List<TimeEstimate> times = response.body().getTimes();
            // A null or empty list is reported as an error rather than as an empty result.
            if ((times != null) && (times.size() >= 1)) {
                // With a product id, the first estimate whose id equals it wins; for example,
                // asking for X among [Y, X] picks the second entry. Without a product id, the
                // first entry is taken.
                if (productId != null) {
                    for (int i = 0; i < times.size(); i++) {
                        TimeEstimate time = times.get(i);
                        if (time.getProductId().equals(productId)) {
                            subscriber.a(time);
                            return;
                        }
                    }
                    subscriber.a(new Exception("No time estimates for current productID"));
                } else {
                    subscriber.a(times.get(0));
                }
            } else {
                subscriber.a(new Exception("No time estimates"));
            }
        }
    }

    private Single<PriceEstimate> fetchPriceEstimate(@Nullable final String productId, @NonNull final Point startPoint, @NonNull final Point endPoint) {
        // Pickup and dropoff coordinates go to the rides service as floats, and the enqueued call
        // is resolved through handlePriceResponse or the transport failure.
        return Single.a(ridesService.getPriceEstimates((float) startPoint.getLatitude(),
                (float) startPoint.getLongitude(), (float) endPoint.getLatitude(), (float) endPoint.getLongitude()))
                .a(it -> Single.a(subscriber -> {
                    it.enqueue(new Callback<PriceEstimatesResponse>() {
                        @Override
                        public void onResponse(Call<PriceEstimatesResponse> call, Response<PriceEstimatesResponse> response) {
                            handlePriceResponse(subscriber, response, productId);
                        }

                        @Override
                        public void onFailure(Call<PriceEstimatesResponse> call, Throwable t) {
                            subscriber.a(t);
                        }
                    });
                }));

    }

    private void handlePriceResponse(@NonNull SingleSubscriber<? super PriceEstimate> subscriber,
                                     @NonNull Response<PriceEstimatesResponse> response,
                                     @Nullable String productId) {
        ApiError error = ErrorParser.parseError(response);
        if (error != null) {
            subscriber.a(new Exception(error.toString()));
        } else {
            // Selection mirrors handleTimeResponse: error text, then an empty list, then a
            // matching product id or else the first entry.
            List<PriceEstimate> priceEstimates = response.body().getPrices();
            if (priceEstimates.size() < 1) {
                subscriber.a(new Exception("No price estimates"));
            } else {
                if (productId != null) {
                    for (int i = 0; i < priceEstimates.size(); i++) {
                        PriceEstimate price = priceEstimates.get(i);
                        if (price.getProductId().equals(productId)) {
                            subscriber.a(price);
                            return;
                        }
                    }
                    subscriber.a(new Exception("No price estimates for current productID"));
                } else {
                    subscriber.a(priceEstimates.get(0));
                }
            }
        }
    }


}
