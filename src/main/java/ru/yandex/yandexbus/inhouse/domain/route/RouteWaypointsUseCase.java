/*
 * Holds the departure and destination addresses for route planning as two properties that start as
 * RouteAddress.EMPTY. Either property can be filled from the user's current location.
 * resolveCurrentLocation takes the first non-null location within LOCATION_TIMEOUT, runs a search
 * at that point on the main thread and stores the first result's name as a RouteAddress. Any
 * failure along the way stores RouteAddress.EMPTY instead. swapWaypoints and resetWaypoints change
 * both properties through setValue.
 */
package ru.yandex.yandexbus.inhouse.domain.route;

import android.support.annotation.NonNull;

import com.yandex.mapkit.geometry.Point;

import java.util.concurrent.TimeUnit;

import ru.yandex.yandexbus.inhouse.common.util.BaseProperty;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.location.UserLocation;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;
import ru.yandex.yandexbus.inhouse.utils.Duration;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class RouteWaypointsUseCase {

    /**
     * The wait for the first location is limited to two seconds before the code falls back to the
     * empty address.
     */
    private static final Duration LOCATION_TIMEOUT = new Duration(2L, TimeUnit.SECONDS);

    private final RouteWaypointProperty departureWaypoint;
    private final RouteWaypointProperty destinationWaypoint;
    private final LocationService locationService;


    @NonNull
    private final SearchService searchService;

    public RouteWaypointsUseCase(@NonNull LocationService locationService, @NonNull SearchService searchService) {
        departureWaypoint = new RouteWaypointProperty(RouteAddress.EMPTY);
        destinationWaypoint = new RouteWaypointProperty(RouteAddress.EMPTY);

        this.locationService = locationService;
        this.searchService = searchService;
    }

    public RouteWaypointProperty getDepartureWaypoint() {
        return departureWaypoint;
    }

    public RouteWaypointProperty getDestinationWaypoint() {
        return destinationWaypoint;
    }

    public void swapWaypoints() {
        // Both values are read before either one is written; otherwise the second write would copy
        // a value that was already overwritten.
        RouteAddress departureAddress = getDepartureWaypoint().getValue();
        RouteAddress destinationAddress = getDestinationWaypoint().getValue();
        getDepartureWaypoint().setValue(destinationAddress);
        getDestinationWaypoint().setValue(departureAddress);
    }

    public void resetWaypoints() {
        getDestinationWaypoint().reset();
        getDepartureWaypoint().reset();
    }

    /**
     * The returned address keeps the user's point as its location and takes only its name from the
     * first search result.
     */
    final Observable<RouteAddress> findAddress(@NonNull Point userLocation) {
        return searchService.startSession(userLocation)
                .fetchResults(null, null)
                .firstResult()
                .map((geoObject) -> new RouteAddress(userLocation, geoObject.getName(), true))
                .toObservable();
    }

    private Observable<RouteAddress> observeUserAddress() {
        return locationService.observeLocations()
                .filter((location) -> location != null)
                .take(1)
                .map(UserLocation::getPosition)
                .timeout(LOCATION_TIMEOUT.getValue(), LOCATION_TIMEOUT.getUnit())
                .doOnError((throwable) -> Timber.e(throwable, "Cannot resolve user position"))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(RouteWaypointsUseCase.this::findAddress)
                .onErrorResumeNext(Observable.just(RouteAddress.EMPTY));
    }


    public final class RouteWaypointProperty extends BaseProperty<RouteAddress> {
        private RouteWaypointProperty(RouteAddress initialValue) {
            super(initialValue);
        }

        public void reset() {
            setValue(RouteAddress.EMPTY);
        }

        public void resolveCurrentLocation() {
            observeUserAddress()
                    .subscribe((routeAddress) -> setValue(routeAddress));
        }

        public boolean isEmpty() {
            // The check compares identity with the shared EMPTY instance, so an equal but separate
            // empty address is not counted as empty.
            return getValue() == RouteAddress.EMPTY;
        }
    }
}
