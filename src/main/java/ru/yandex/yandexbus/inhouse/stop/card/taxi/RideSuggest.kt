/*
 * Models a taxi ride suggestion as a closed set of cases. Each case pairs a ride with a
 * destination: a saved place, a route history entry, a landmark or a named station.
 */
package ru.yandex.yandexbus.inhouse.stop.card.taxi

import com.yandex.mapkit.geometry.Point
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route.RouteHistoryItem
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.service.taxi.Ride

sealed class RideSuggest {
    /**
     * Every case exposes its ride here, so callers can read it without matching on the case.
     */
    abstract val ride: Ride

    data class RideToSavedPlace(
        override val ride: Ride,
        val place: Place
    ) : RideSuggest()

    data class RideToRecentAddress(
        override val ride: Ride,
        val routeHistoryItem: RouteHistoryItem
    ) : RideSuggest()

    data class RideToLandmark(
        override val ride: Ride,
        val landmark: Landmark
    ) : RideSuggest() {
        data class Landmark(
            val location: Point,
            val nameResId: Int = R.string.experiment_taxi_carousel_red_square
        )
    }

    data class RideToUnderground(
        override val ride: Ride,
        val stationName: String
    ) : RideSuggest()
}
