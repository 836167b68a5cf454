/*
 * Builds what an organization card shows by merging two streams. One stream carries the
 * organization details resolved from the object's URI. The other carries a one-shot distance and
 * taxi estimate computed from the first available user location. The location stream is filtered
 * to non-null values and cut to its first result, so distance and taxi are produced only once even
 * while location keeps updating. Taxi failures or empty estimates become a null ride without
 * losing the distance. Route variants from the current location are fetched separately, on demand.
 */
package ru.yandex.yandexbus.inhouse.organization.card.model

import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.geometry.Point

import ru.yandex.yandexbus.inhouse.route.RouteResolveUseCase
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteVariants
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiOperator
import ru.yandex.yandexbus.inhouse.utils.DistanceProvider
import ru.yandex.yandexbus.inhouse.utils.LocationPermissionAvailabilityProvider
import ru.yandex.yandexbus.inhouse.utils.geoobject.position
import ru.yandex.yandexbus.inhouse.utils.geoobject.uri

import rx.Observable
import rx.Single

class OrganizationCardInteractor(val organizationInfoResolver: OrganizationInfoResolver,
                                 val locationService: LocationService,
                                 private val taxiManager: TaxiManager,
                                 val routeResolveUseCase: RouteResolveUseCase,
                                 private val distanceProvider: DistanceProvider,
                                 val locationPermissionAvailabilityProvider: LocationPermissionAvailabilityProvider) {

    /**
     * Nothing is emitted until both sources have emitted; after that, each new organization info
     * is paired with the single distance and ride result. Both sources are built eagerly here, so
     * a missing position or URI throws at call time.
     */
    fun data(geoObject: GeoObject): Observable<OrganizationCardData> {
        return Observable.combineLatest(
                taxiAndDistance(geoObject.position()!!),
                fetchOrganizationInfo(geoObject)) { distanceAndRide, info -> Pair(distanceAndRide, info) }
                .map { (distanceAndRide, info) ->
                    OrganizationCardData(info, distanceAndRide.first, distanceAndRide.second)
                }
    }

    fun fetchOrganizationInfo(geoObject: GeoObject): Observable<OrganizationInfo> {
        return organizationInfoResolver.organizationInfo(geoObject.uri()!!).toObservable()
    }

    /**
     * Keeps only the route variants and drops the first part of the resolved pair.
     */
    fun routes(point: Point): Single<RouteVariants> {
        return routeResolveUseCase.routeVariantsFromCurrentLocation(point)
                .map { it.second }
    }

    /**
     * The result emits a single pair with distance first and ride second, with the ride null when
     * no estimate is available.
     */
    private fun taxiAndDistance(point: Point): Observable<Pair<Double?, Ride?>> {
        val data: Observable<Pair<Double?, Ride?>> = locationService.observeAvailableLocations()
                .filter { it != null }
                .flatMap { location ->
                    if (location == null) return@flatMap Observable.just(Pair<Double?, Ride?>(null, null))

                    // Computed once per location, before the taxi request, so every outcome below
                    // can still carry it.
                    val distance = distanceProvider.distance(location.position, point)

                    taxiManager
                            .estimateRide(TaxiOperator.YA_TAXI, location.position, point)
                            .toObservable()
                            .map<Pair<Double?, Ride?>> { ride -> Pair(distance, ride) }
                            .defaultIfEmpty(Pair<Double?, Ride?>(distance, null))
                            // Keep the distance when the ride estimate fails
                            .onErrorReturn { Pair(distance, null) }
                }
        // Takes only the first pair, which also ends the location subscription; if the location
        // stream completes with no value, first() signals an error instead.
        return data.first()
    }
}
