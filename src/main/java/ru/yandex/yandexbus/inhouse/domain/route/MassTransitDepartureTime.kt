/*
 * A Kotlin function from a mass-transit TravelEstimation to its departure time, for passing
 * wherever a function value is expected.
 */
package ru.yandex.yandexbus.inhouse.domain.route

import com.yandex.mapkit.Time
import com.yandex.mapkit.transport.masstransit.TravelEstimation

internal object MassTransitDepartureTime: Function1<TravelEstimation, Time> {
    override fun invoke(estimation: TravelEstimation): Time {
        return estimation.departureTime
    }
}
