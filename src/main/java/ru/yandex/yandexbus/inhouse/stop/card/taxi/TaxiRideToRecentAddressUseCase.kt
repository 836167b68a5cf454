/*
 * Suggests a taxi ride from a stop to the newest route-history address that no other suggestion
 * already targets. Only the first emission of the history stream is used. RecentAddressFetcher
 * picks the address. RecentAddressSuggestion then requests a ride estimate and a road distance for
 * it and keeps the ride only if both checks pass. An empty history, every address being banned, or
 * a rejected ride each end in a Single that emits null.
 */
package ru.yandex.yandexbus.inhouse.stop.card.taxi

import com.yandex.mapkit.geometry.Point
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route.RouteHistoryItem
import ru.yandex.yandexbus.inhouse.domain.history.RouteAddressHistoryRepository
import ru.yandex.yandexbus.inhouse.domain.route.TaxiRouteDistanceUseCase
import ru.yandex.yandexbus.inhouse.extensions.zipToPair
import ru.yandex.yandexbus.inhouse.geometry.toDataClass
import ru.yandex.yandexbus.inhouse.service.taxi.Cost
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiOperator
import ru.yandex.yandexbus.inhouse.utils.geoobject.PointsHelper
import rx.Single
import rx.functions.Func1

class TaxiRideToRecentAddressUseCase(
        private val taxiManager: TaxiManager,
        private val taxiRouteDistanceUseCase: TaxiRouteDistanceUseCase,
        private val routeAddressHistoryRepo: RouteAddressHistoryRepository

) {

    /**
     * A ride to the latest address of the route history that none of the other suggestions goes
     * to already.
     */
    fun makeSuggestion(stopPoint: Point, bannedDestinations: List<Point?>): Single<RideSuggest.RideToRecentAddress?> =
            routeAddressHistoryRepo.observeHistory().first().toSingle()
                    .map(RecentAddressFetcher(bannedDestinations.filterNotNull()))
                    .flatMap(RecentAddressSuggestion(stopPoint))

    private companion object {

        // Both sides are converted with toDataClass before PointsHelper.containsPoint compares
        // them. Null points were already dropped by makeSuggestion.
        fun isDestinationBanned(destination: Point, bannedDestinations: List<Point>): Boolean {
            return PointsHelper.containsPoint(destination.toDataClass(),
                                              bannedDestinations.map { it.toDataClass() })
        }

        fun isAcceptableRide(cost: Cost?, distance: Double): Boolean {
            // Short trips are rejected before the cost is checked: 1299.9 m fails here, while
            // 1300.0 m goes on to isCostAcceptable.
            return distance >= 1300.0
                   && TaxiRideSuggestHelper.isCostAcceptable(cost, distance)
        }
    }

    private class RecentAddressFetcher(private val bannedDestinations: List<Point>) : Func1<List<RouteHistoryItem>, RouteHistoryItem?> {

        override fun call(recentAddresses: List<RouteHistoryItem>): RouteHistoryItem? {
            // Keeps history order and stops at the first address not banned. It yields null for an
            // empty list or when every address is banned.
            return recentAddresses.asSequence()
                    .filter { !isDestinationBanned(Point(it.latitude, it.longitude), bannedDestinations) }
                    .firstOrNull()
        }
    }

    /**
     * Declared inner because it calls findAcceptableRide2, which uses the outer instance's
     * taxiManager and distance use case.
     */
    private inner class RecentAddressSuggestion(private val stopPoint: Point) : Func1<RouteHistoryItem?, Single<RideSuggest.RideToRecentAddress?>> {

        override fun call(address: RouteHistoryItem?): Single<RideSuggest.RideToRecentAddress?> {
            // A null address skips both network requests and emits null directly.
            return address
                    ?.let { findAcceptableRide2(stopPoint, it) }
                    ?: Single.just(null)
        }
    }

    private fun findAcceptableRide2(
        from: Point,
        historyItem: RouteHistoryItem
    ): Single<RideSuggest.RideToRecentAddress?> {
        val to = Point(historyItem.latitude, historyItem.longitude)
        // The estimate and the distance are paired. takeIf turns the ride into null when the trip
        // is too short or the cost is unacceptable.
        return zipToPair(taxiManager.estimateRide(TaxiOperator.YA_TAXI, from, to),
                         taxiRouteDistanceUseCase.calculateDistanceInMeters(from, to))
                .map { (ride, distance) ->
                    ride.takeIf { isAcceptableRide(it.costEstimate, distance) }
                }
                .map {
                    // An accepted ride is wrapped together with its history item, so the
                    // suggestion carries the destination address.
                    it?.let { RideSuggest.RideToRecentAddress(it, historyItem) }
                }
    }
}
