/*
 * Carries out the screen changes for route variants and collects answers from screens that reply.
 * For each replying screen, a Channel is opened on the RequestDispatcher first and its id is put
 * into the screen arguments. The answer is then read from that channel and mapped by result code.
 * Choosing a time takes two calls: observeTimeLimitationIndex opens the picker and emits the
 * channel id, and the caller passes that id to observeTimeLimitation to get the chosen
 * TimeLimitation.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.util.Date;

import ru.yandex.yandexbus.inhouse.fragment.exception.AbortException;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation;
import ru.yandex.yandexbus.inhouse.route.card.RouteDetailsCardArgs;
import ru.yandex.yandexbus.inhouse.route.mapPointPicker.SelectMapPointFragment;
import ru.yandex.yandexbus.inhouse.route.searchaddress.SearchAddressArgs;
import ru.yandex.yandexbus.inhouse.route.time.TimeSelectionArgs;
import ru.yandex.yandexbus.inhouse.route.time.items.TimeItem;
import ru.yandex.yandexbus.inhouse.service.system.Channel;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;
import ru.yandex.yandexbus.inhouse.utils.Screen;

import rx.Completable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

class EtaRouteVariantsNavigator implements EtaRouteVariantsContract.Navigator {

    @NonNull
    private final RootNavigator rootNavigator;
    @NonNull
    private final RequestDispatcher requestDispatcher;
    @NonNull
    private final FragmentActivity activity;
    @NonNull
    private final TaxiManager taxiManager;

    public EtaRouteVariantsNavigator(@NonNull RootNavigator rootNavigator,
                                     @NonNull RequestDispatcher requestDispatcher,
                                     @NonNull FragmentActivity activity,
                                     @NonNull TaxiManager taxiManager) {
        this.rootNavigator = rootNavigator;
        this.requestDispatcher = requestDispatcher;
        this.activity = activity;
        this.taxiManager = taxiManager;
    }

    @Override
    public Observable<Integer> observeTimeLimitationIndex(TimeLimitation initialTime) {
        // The channel is opened before navigating so that the time selection screen can be given
        // the id to answer on.
        Channel channel = requestDispatcher.openChannel();

        // Only ARRIVAL maps to ARRIVAL; every other type becomes DEPARTURE. With useCurrentTime
        // set, the picker starts at the present moment rather than at the stored millis.
        TimeItem timeItem = new TimeItem(
                initialTime.getTimeType() == TimeLimitation.TimeType.ARRIVAL ? TimeItem.TimeType.ARRIVAL : TimeItem.TimeType.DEPARTURE,
                initialTime.isUseCurrentTime() ? new Date(System.currentTimeMillis()) : new Date(initialTime.getTimeMillis()),
                initialTime.isUseCurrentTime());

        // The id is emitted only after navigation completes, and the caller must hand it to
        // observeTimeLimitation.
        return rootNavigator.navigateTo(Screen.ROUTE_TIME_SELECTION, new TimeSelectionArgs(channel.getId(), timeItem))
                .andThen(Observable.just(channel.getId()));
    }

    @Override
    public Observable<TimeLimitation> observeTimeLimitation(int requestID) {
        // findChannel returns an optional channel; if no channel has this id, the result is an
        // empty Observable rather than an error.
        return requestDispatcher.findChannel(requestID)
                .map(channel -> channel.observeResponses()
                        .map(it -> {
                            // -1: result accepted, 0: selection cancelled
                            switch(it.resultCode) {
                                case -1: {
                                    // The cast assumes the screen answers with a TimeItem; any
                                    // other type fails inside map and reaches doOnError.
                                    return toTimeLimitation((TimeItem) it.data);
                                }
                                case 0: {
                                    throw new AbortException("Selecting time was cancelled");
                                }
                                default: {
                                    throw new IllegalStateException("Cannot handle result from " + Screen.ROUTE_TIME_SELECTION);
                                }
                            }
                        })
                        .doOnNext(timeLimitation -> {
                            // The channel is closed after the first mapped result, and doOnError
                            // closes it when mapping throws, so it is released on both acceptance
                            // and cancellation.
                            channel.close();
                        })
                        .doOnError(throwable -> {
                            channel.close();
                        })
                ).orElse(Observable.empty());
    }

    @Override
    public void goBack() {
        rootNavigator.goBack();
    }

    @Override
    public void openTaxiRoute(@NonNull TaxiRouteModel route) {
        // The ride goes to TaxiManager with ROUTE as the request source; the root navigator opens
        // no screen here.
        taxiManager.requestRide(activity, route.getRideInfo(), TaxiManager.RequestSource.ROUTE);
    }

    @Override
    public void openRoute(@NonNull RouteModel routeModel, TimeLimitation timeLimitation) {
        // The Completable is subscribed here because the method returns void, so the caller cannot
        // observe when navigation finishes.
        rootNavigator.navigateTo(Screen.ROUTE_DETAILS, new RouteDetailsCardArgs(Screen.ROUTE_VARIANTS, routeModel, timeLimitation)).subscribe();
    }

    @Override
    public Observable<RouteAddress> selectAddress(@NonNull PointType pointType, boolean useUserLocation) {
        Channel channel = requestDispatcher.openChannel();

        // Responses are read only after navigation completes, and each mapped address is delivered
        // on the Android main thread.
        return rootNavigator.navigateTo(Screen.ROUTE_SEARCH_ADDRESS, new SearchAddressArgs(channel.getId(), pointType, useUserLocation, true, true))
                .andThen(channel.observeResponses())
                .map(response -> {
                    // -1: result accepted, 0: search cancelled
                    switch (response.resultCode) {
                        case -1:
                            return (RouteAddress) response.data;
                        case 0: {
                            throw new AbortException("Search for route address was cancelled");
                        }
                        default:
                            throw new IllegalStateException("Cannot handle result from " + SelectMapPointFragment.class.getName());
                    }
                })
                .doOnNext(routeAddress -> channel.close())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable complete() {
        // The Completable is returned without being subscribed, so opening the vehicle filters
        // screen is left to the caller.
        return rootNavigator.navigateTo(Screen.VEHICLE_FILTERS);
    }

    /**
     * For DEPARTURE with usingCurrentTime, the clock is read at conversion time instead of using
     * item.time, and the flag is kept. ARRIVAL always uses item.time and drops the flag. Any other
     * type throws, which inside observeTimeLimitation's map becomes an error that closes the
     * channel.
     */
    private TimeLimitation toTimeLimitation(TimeItem item) throws IllegalArgumentException {
        TimeLimitation result;
        switch (item.type) {
            case DEPARTURE: {
                result = TimeLimitation.Companion.departureAt(item.usingCurrentTime ? System.currentTimeMillis() : item.time.getTime(),
                        item.usingCurrentTime);
                break;
            }
            case ARRIVAL: {
                result = TimeLimitation.Companion.arrivalAt(item.time.getTime());
                break;
            }
            default: {
                throw new IllegalArgumentException("Unknown time type result from " + Screen.ROUTE_TIME_SELECTION);
            }
        }
        return result;
    }
}
