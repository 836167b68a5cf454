/*
 * Decides whether a point is at least 500.0 away from the user's current position, measured with
 * DistanceProvider.distance.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import com.yandex.mapkit.geometry.Point

import ru.yandex.yandexbus.inhouse.service.location.UserLocation
import ru.yandex.yandexbus.inhouse.utils.DistanceProvider

class RoutePointsDistanceFilter(private val distanceProvider: DistanceProvider) {

    fun isFarFromLocation(userLocation: UserLocation, point: Point): Boolean {
        return DistanceProvider.distance(userLocation.position, point) >= ARRIVED_TO_TARGET_RADIUS_M
    }

    companion object {
        /**
         * A distance of exactly 500.0 already counts as far.
         */
        private const val ARRIVED_TO_TARGET_RADIUS_M = 500.0
    }
}
