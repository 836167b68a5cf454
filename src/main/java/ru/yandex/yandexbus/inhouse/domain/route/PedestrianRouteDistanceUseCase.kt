/*
 * Gives the walking distance in meters between two points.
 */
package ru.yandex.yandexbus.inhouse.domain.route

import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter

class PedestrianRouteDistanceUseCase(val router: RxPedestrianRouter) {

    // The shortest walk of the routes found.
    fun calculateDistanceInMeters(departure: Point, destination: Point) = router.requestRoutesSummary(departure, destination)
            .map { summaries -> summaries.minOf { it.weight.walkingDistance.value } }
}
