/*
 * Suggests a taxi ride from a point to an underground station, or emits null when no ride is worth
 * offering. The repository's nearby stations are reduced to the first one, and flatMap passes it
 * to the companion's suggestRide. That method zips a taxi cost estimate with the taxi route
 * distance and keeps the ride only if it is acceptable. It then zips the result with a check that
 * walking is longer than 1000 m. Failures in these lookups become null or false, not errors.
 */
package ru.yandex.yandexbus.inhouse.stop.card.taxi

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.search.NearbyStop

import ru.yandex.yandexbus.inhouse.domain.route.PedestrianRouteDistanceUseCase
import ru.yandex.yandexbus.inhouse.domain.route.TaxiRouteDistanceUseCase
import ru.yandex.yandexbus.inhouse.repos.UndergroundStationsRepository
import ru.yandex.yandexbus.inhouse.service.taxi.Cost
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiOperator
import ru.yandex.yandexbus.inhouse.utils.DaytimeRange

import rx.Single
import rx.functions.Func1

class TaxiRideToUndergroundUseCase(
        private val taxiManager: TaxiManager,
        private val taxiRouteDistanceUseCase: TaxiRouteDistanceUseCase,
        internal val undergroundStationsRepository: UndergroundStationsRepository,
        private val pedestrianRouteDistanceUseCase: PedestrianRouteDistanceUseCase) {

    /**
     * Errors from getNearbyStation are not caught here and reach the subscriber; only the later
     * estimate and distance lookups fall back to null.
     */
    fun suggestRide(point: Point): Single<RideSuggest.RideToUnderground?> {
        val repo = undergroundStationsRepository
        return repo.getNearbyStation(point)
                .map(FindDestinationStopFunc)
                .flatMap(SuggestRideFunc(this, point))
    }

    /**
     * Adapts the companion's suggestRide to a Func1 for flatMap, keeping the use case and origin
     * point.
     */
    private class SuggestRideFunc(private val useCase: TaxiRideToUndergroundUseCase,
                                  private val point: Point) : Func1<NearbyStop?,
                Single<RideSuggest.RideToUnderground?>> {
        override fun call(stop: NearbyStop?): Single<RideSuggest.RideToUnderground?> {
            return suggestRide(useCase, point, stop)
        }
    }

    private object FindDestinationStopFunc : Func1<List<NearbyStop>, NearbyStop?> {
        override fun call(undergroundStops: List<NearbyStop>): NearbyStop? {
            // An empty list yields null, which suggestRide turns into Single.just(null).
            return undergroundStops.firstOrNull()
        }
    }

    companion object {
        internal val daytimeRange = DaytimeRange(5, 30, 0, 8)

        // A taxi ride shorter than 400 m is never suggested
        fun isRideAcceptable(cost: Cost?, distance: Double): Boolean {
            // Exactly 400 m passes the distance check; the cost rule is left to
            // TaxiRideSuggestHelper.
            return distance >= 400 && TaxiRideSuggestHelper.isCostAcceptable(cost, distance)
        }

        fun suggestRide(useCase: TaxiRideToUndergroundUseCase, point: Point,
                        stop: NearbyStop?): Single<RideSuggest.RideToUnderground?> {
            // A missing stop, or a stop without a point, returns null before any taxi or route
            // request is made.
            val destination = stop?.point ?: return Single.just(null)

            val rideToDestination = useCase.taxiManager.estimateRide(TaxiOperator.YA_TAXI, point, destination)
            val rideDistanceToDestination = useCase.taxiRouteDistanceUseCase
                    .calculateDistanceInMeters(point, destination)
            // Both sources must succeed for zip to emit; for example, a 350 m route gives null
            // whatever the cost, and a failed estimate also gives null.
            val ride = Single.zip(rideToDestination, rideDistanceToDestination,
                            { ride, distance -> ride to distance })
                    .map { p -> if (isRideAcceptable(p.first.costEstimate, p.second)) p.first else null }
                    .onErrorReturn { null }

            // The ride is only worth suggesting when walking would take more than 1000 m
            val pedestrianDistance = useCase.pedestrianRouteDistanceUseCase
                    .calculateDistanceInMeters(point, destination)
                    .map { it > 1000 }
                    .onErrorReturn { false }

            // For example, an acceptable ride with an 800 m walk gives false for walking, so the
            // result is null.
            return Single.zip(ride, pedestrianDistance,
                    { ride, isOk -> ride to isOk })
                    .map { p ->
                        val rideToDestination = p.first
                        val isOk = p.second
                        if (rideToDestination != null && isOk) {
                            // Here stop is known to be non-null, because destination was read from
                            // it.
                            RideSuggest.RideToUnderground(rideToDestination, stop.stop.name)
                        } else {
                            null
                        }
                    }
        }
    }
}
