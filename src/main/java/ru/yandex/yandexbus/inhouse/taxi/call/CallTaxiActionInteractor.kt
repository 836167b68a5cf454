/*
 * Builds the call-taxi action by estimating a YA_TAXI ride from the user's position. rideToHome
 * reads the saved home place once and pairs it with the first non-null location, or pairs the
 * location with null when no home is saved. That pair is handed to RideToHomeRouteFunc, which
 * picks the request and destination type.
 */
package ru.yandex.yandexbus.inhouse.taxi.call

import com.yandex.mapkit.geometry.Point

import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.repos.SavedPlaceRepository
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiOperator
import ru.yandex.yandexbus.inhouse.extensions.filterNotNull
import ru.yandex.yandexbus.inhouse.utils.DistanceProvider
import rx.Observable
import rx.Single

class CallTaxiActionInteractor(
        private val savedPlaceRepository: SavedPlaceRepository,
        internal val locationService: LocationService,
        private val taxiManager: TaxiManager,
        private val distanceProvider: DistanceProvider
) {

    /**
     * A null destination asks for an estimate with no fixed end point.
     */
    internal fun requestRide(point: Point) = taxiManager.estimateRide(taxiOperator, point, null)

    internal fun requestRideTo(point: Point, place: Place) = taxiManager.estimateRide(taxiOperator, point, place.position)

    /**
     * The first first() takes only the current home value and the second stops after one location,
     * so exactly one estimate is requested. The casts exist because the Func helpers return Any,
     * and estimateRide must produce a Single for the later cast to succeed.
     */
    internal fun rideToHome(): Observable<CallTaxiAction> = savedPlaceRepository.homePlace.first()
            .switchMap { place ->
                (if (place != null) RideToHomePlaceFunc(this).call(place)
                else locationService.observeLocations().filterNotNull().map { it.position to null }) as Observable<*>
            }
            .first()
            .switchMap { (RideToHomeRouteFunc(this)(it!!) as Single<*>).toObservable() }
            .map { it as CallTaxiAction }

    companion object {
        /**
         * Every estimate in this class uses this single operator.
         */
        private val taxiOperator = TaxiOperator.YA_TAXI

        @JvmStatic internal fun isWithinTaxiRange(userPoint: Point, placePoint: Point): Boolean {
            val distance = DistanceProvider.distance(userPoint, placePoint)
            // Bounds are inclusive, in whatever unit DistanceProvider returns: 300 gives false,
            // 2000 gives true, 150000 gives false.
            return distance in 500.0..100000.0
        }
    }

}
