/*
 * Edits the departure and destination of a route held by a RouteWaypointsUseCase. Each request
 * method first checks whether its end is currently the user's location: if so it only turns that
 * flag off in place, otherwise it asks the supplied address request for a new address and stores
 * whatever arrives. Both request methods keep the two ends from both being the user's location by
 * resetting the other end when needed. In the request branch, properties change only once the
 * caller subscribes to the returned Observable.
 */
package ru.yandex.yandexbus.inhouse.route;

import android.support.annotation.CheckResult;

import ru.yandex.yandexbus.inhouse.domain.route.RouteWaypointsUseCase;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsLogger;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;

public class RouteWaypointHelper {

    private final RouteWaypointsUseCase waypointsUseCase;

    final RouteWaypointsUseCase.RouteWaypointProperty departureProperty;

    final RouteWaypointsUseCase.RouteWaypointProperty destinationProperty;

    /**
     * Called with the point being picked and a flag that is true only when the other end is not
     * the user's location.
     */
    private final Func2<PointType, Boolean, Observable<RouteAddress>> routeAddressRequest;

    public RouteWaypointHelper(RouteWaypointsUseCase waypointsUseCase, Func2<PointType, Boolean, Observable<RouteAddress>> routeAddressRequest) {
        this.waypointsUseCase = waypointsUseCase;
        this.departureProperty = waypointsUseCase.getDepartureWaypoint();
        this.destinationProperty = waypointsUseCase.getDestinationWaypoint();
        this.routeAddressRequest = routeAddressRequest;
    }

    @CheckResult
    public Observable<RouteAddress> requestDepartureAddress() {
        final RouteAddress departureAddress = departureProperty.getValue();
        // A user-location departure is replaced by the same point and address with the flag off,
        // and no request is made.
        if (departureAddress.isUserLocation()) {
            departureProperty.setValue(new RouteAddress(departureAddress.getPoint(), departureAddress.getAddress(), false));
            return Observable.empty();
        } else {
            return routeAddressRequest
                .call(PointType.POINT_FROM, !destinationProperty.getValue().isUserLocation())
                .doOnNext(new Action1<RouteAddress>() {
                    @Override
                    public void call(RouteAddress departureAddress) {
                        // Both ends may not be the user's location, so the destination is reset
                        // before the new departure is stored.
                        if (departureAddress.isUserLocation() && destinationProperty.getValue().isUserLocation()) {
                            destinationProperty.reset();
                        }
                        departureProperty.setValue(departureAddress);
                    }
                });
        }
    }

    @CheckResult
    public Observable<RouteAddress> requestDestinationAddress() {
        final RouteAddress destinationAddress = destinationProperty.getValue();
        if (destinationAddress.isUserLocation()) {
            destinationProperty.setValue(new RouteAddress(destinationAddress.getPoint(), destinationAddress.getAddress(), false));
            return Observable.empty();
        } else {
            return routeAddressRequest
                .call(PointType.POINT_TO, !departureProperty.getValue().isUserLocation())
                .doOnNext(new Action1<RouteAddress>() {
                    @Override
                    public void call(RouteAddress destinationAddress) {
                        // Mirror of the departure case: the departure is reset if it and the new
                        // destination would both be the user's location.
                        if (departureProperty.getValue().isUserLocation() && destinationAddress.isUserLocation()) {
                            departureProperty.reset();
                        }
                        destinationProperty.setValue(destinationAddress);
                    }
                });
        }
    }

    public void clearDeparture() {
        departureProperty.reset();
    }

    public void clearDestination() {
        destinationProperty.reset();
    }

    /**
     * Logs the action, then swaps departure and destination in the use case.
     */
    public void finishEditing() {
        AnalyticsLogger.logSwapWaypoints();
        waypointsUseCase.swapWaypoints();
    }
}
