/*
 * A Kotlin function from a TravelEstimation to its arrival time, for use with pedestrian
 * estimations and passable as a function value.
 */
package ru.yandex.yandexbus.inhouse.domain.route

import com.yandex.mapkit.Time
import com.yandex.mapkit.transport.masstransit.TravelEstimation

internal object PedestrianArrivalTime: Function1<TravelEstimation, Time> {
    override fun invoke(estimation: TravelEstimation): Time {
        return estimation.arrivalTime
    }
}
