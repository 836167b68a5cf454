/*
 * Builds a driving-route request between two points and reduces the returned route summaries to
 * one distance in meters, the shortest of them.
 */
package ru.yandex.yandexbus.inhouse.domain.route

import com.yandex.mapkit.directions.driving.DrivingOptions
import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.extensions.mapkit.toRequestPoint
import ru.yandex.yandexbus.inhouse.service.masstransit.RxDrivingRouter

class TaxiRouteDistanceUseCase(private val router: RxDrivingRouter) {

    /**
     * The summary with the smallest distance wins; an empty summary list fails at the !! inside
     * map.
     */
    fun calculateDistanceInMeters(departure: Point, destination: Point) =
        router.requestRoutesSummary(listOf(departure, destination).map { it.toRequestPoint() }, drivingOptions)
            .map { it.minBy { it.weight.distance.value }!!.weight.distance.value }

    companion object {
        val drivingOptions = DrivingOptions().apply {
            alternativeCount = 1
        }
    }
}
