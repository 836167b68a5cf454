/*
 * Supplies the place card's data: the user's distance to a point, and route variants from the
 * current location to it. distanceTo answers at once from an already known location. Otherwise it
 * waits for the first non-null available location and falls back to null after 300 ms on the main
 * scheduler. resolveRoutes fails early when location permission is missing and otherwise delegates
 * to the route use case.
 */
package ru.yandex.yandexbus.inhouse.place.common

import com.yandex.mapkit.geometry.Point

import java.util.concurrent.TimeUnit

import ru.yandex.yandexbus.inhouse.SchedulerProvider
import ru.yandex.yandexbus.inhouse.extensions.onTimeoutNext
import ru.yandex.yandexbus.inhouse.extensions.takeFirstNotNull
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.route.RouteResolveUseCase
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteVariants
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.utils.DistanceProvider
import ru.yandex.yandexbus.inhouse.utils.LocationPermissionAvailabilityProvider

import rx.Observable
import rx.Single

class MapPlaceInteractor(
    private val locationService: LocationService,
    private val routeResolveUseCase: RouteResolveUseCase,
    private val locationPermissionAvailabilityProvider: LocationPermissionAvailabilityProvider,
    private val schedulerProvider: SchedulerProvider,
    private val distanceProvider: DistanceProvider
) {

    fun distanceTo(position: Point): Observable<Double?> {
        // A known location yields a single immediate value. Only without one is the stream of
        // available locations watched.
        return locationService.location?.position
            ?.let { Observable.just(distanceProvider.distance(it, position)) }
            ?: locationService.observeAvailableLocations()
                .takeFirstNotNull()
                .map { distanceProvider.distance(it.position, position) }
                // Emits null when no location arrives in time
                .onTimeoutNext(300, TimeUnit.MILLISECONDS, schedulerProvider.main) { null }
    }

    fun resolveRoutes(position: Point): Single<Triple<RoutePoint, RoutePoint, RouteVariants>> {
        // Without permission, the failure is returned as a Single error rather than thrown, so
        // callers handle it in their error path.
        if (!locationPermissionAvailabilityProvider.hasLocationPermission()) {
            return Single.error(Exception("Location permission is not granted"))
        }
        return routeResolveUseCase.routeVariantsFromCurrentLocationWithAddresses(position)
    }
}
