/*
 * Builds a taxi suggestion to a landmark. It zips one operator's ride estimate with the measured
 * route distance and keeps the suggestion only if that pair passes isRideAffordable.
 * MakeSuggestionMapper applies the same check.
 */
package ru.yandex.yandexbus.inhouse.stop.card.taxi

import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.domain.route.TaxiRouteDistanceUseCase
import ru.yandex.yandexbus.inhouse.service.taxi.Cost
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiOperator
import rx.Single

class TaxiRideToLandmarkUseCase (
        val taxiManager: TaxiManager,
        val taxiRouteDistanceUseCase: TaxiRouteDistanceUseCase
) {

    fun makeSuggestion(from: Point, landmark: RideSuggest.RideToLandmark.Landmark): Single<RideSuggest.RideToLandmark?> =
            Single.zip(taxiManager.estimateRide(TaxiOperator.YA_TAXI, from, landmark.location),
                    taxiRouteDistanceUseCase.calculateDistanceInMeters(from, landmark.location)) { ride, distance ->
                if (isRideAffordable(ride.costEstimate, distance)) RideSuggest.RideToLandmark(ride, landmark) else null
            }
    companion object {
        fun isRideAffordable(cost: Cost?, distanceMeters: Double): Boolean {
            // Rides under 1300 m are never suggested, whatever the cost. For example, 1200 m at a
            // cost of 100 is rejected, while 1500 m at 100 passes the 170 ceiling.
            return distanceMeters >= 1300 && TaxiRideSuggestHelper.isCostAcceptable(cost, distanceMeters)
        }
    }


}
