/*
 * Returns the ride's taxi operator as a function object, the same mapping as the first operator
 * closure.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiOperator

internal object StopCardAnalyticsSenderCardExpandedTaxiOperatorsClosure2 : (Ride) -> TaxiOperator {
    override fun invoke(ride: Ride): TaxiOperator {
        return ride.taxiOperator
    }
}
