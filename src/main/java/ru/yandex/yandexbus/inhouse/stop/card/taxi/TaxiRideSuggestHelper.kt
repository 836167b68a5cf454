/*
 * Presentation and pricing helpers for ride suggestions. They give a display title for each
 * suggestion kind and a formatted price, and they check against distance tiers whether an
 * estimated cost is low enough to suggest.
 */
package ru.yandex.yandexbus.inhouse.stop.card.taxi

import android.content.res.Resources
import ru.yandex.yandexbus.inhouse.service.taxi.Cost
import ru.yandex.yandexbus.inhouse.taxi.CostFormat
import ru.yandex.yandexbus.inhouse.ui.main.common.PlaceDelegateHelper

object TaxiRideSuggestHelper {
    fun getTitle(resources: Resources, rideSuggest: RideSuggest): String {
        // This when has no else branch, so every RideSuggest subtype needs a case here or the code
        // stops compiling.
        return when (rideSuggest) {
            is RideSuggest.RideToSavedPlace ->
                resources.getString(PlaceDelegateHelper.getSuggestRideTextRes(rideSuggest.place.type))

            is RideSuggest.RideToUnderground ->
                rideSuggest.stationName

            is RideSuggest.RideToRecentAddress ->
                rideSuggest.routeHistoryItem.title

            is RideSuggest.RideToLandmark ->
                resources.getString(rideSuggest.landmark.nameResId)
        }
    }

    fun formatCost(resources: Resources, rideSuggest: RideSuggest): String {
        // A ride without a cost estimate formats as an empty string.
        return rideSuggest.ride.costEstimate?.let { CostFormat.formatPriceText(resources, it) } ?: ""
    }

    // The acceptable price ceiling grows with the ride distance; rides of 23.8 km and longer never qualify
    fun isCostAcceptable(cost: Cost?, distanceMeters: Double): Boolean {
        if (cost == null) return false

        // Brackets are checked in order, and their upper bounds are exclusive. A ride of 2000 m
        // falls in the second bracket, so a cost of 165 passes and 175 fails. A ride of exactly
        // 1300 m already uses the 170 ceiling.
        return when {
            distanceMeters < 1300.0 -> cost.value <= 160.0
            distanceMeters < 2400.0 -> cost.value <= 170.0
            distanceMeters < 3700.0 -> cost.value <= 200.0
            distanceMeters < 5500.0 -> cost.value <= 230.0
            distanceMeters < 7700.0 -> cost.value <= 270.0
            distanceMeters < 10800.0 -> cost.value <= 330.0
            distanceMeters < 15500.0 -> cost.value <= 390.0
            distanceMeters < 23800.0 -> cost.value <= 400.0
            else -> false
        }
    }
}
