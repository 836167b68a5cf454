package ru.yandex.yandexbus.inhouse.stop.card.taxi

import ru.yandex.yandexbus.inhouse.domain.route.TaxiRouteDistanceUseCase
import ru.yandex.yandexbus.inhouse.service.taxi.Cost
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager

class TaxiRideToLandmarkUseCase (
        val taxiManager: TaxiManager,
        val taxiRouteDistanceUseCase: TaxiRouteDistanceUseCase
) {
    companion object {
        /**
         * Rides under 1300 m are rejected even when their cost is within the first band's cap.
         */
        fun isRideAffordable(cost: Cost?, distanceMeters: Double): Boolean {
            return distanceMeters >= 1300 && TaxiRideSuggestHelper.isCostAcceptable(cost, distanceMeters)
        }
    }


}
