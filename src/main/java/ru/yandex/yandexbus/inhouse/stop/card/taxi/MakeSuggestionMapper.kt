/*
 * Turns a ride paired with its distance in meters into a landmark suggestion, or yields null when
 * TaxiRideToLandmarkUseCase.isRideAffordable rejects that cost and distance.
 */
package ru.yandex.yandexbus.inhouse.stop.card.taxi

import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import rx.functions.Func1

private class MakeSuggestionMapper(private val landmark: RideSuggest.RideToLandmark.Landmark) : Func1<Pair<Ride, Double>, RideSuggest?> {
    override fun call(rideToDistance: Pair<Ride, Double>): RideSuggest? {
        val ride = rideToDistance.first
        if (TaxiRideToLandmarkUseCase.isRideAffordable(ride.costEstimate, rideToDistance.second)) {
            return RideSuggest.RideToLandmark(ride, landmark)
        }
        return null
    }
}
