/*
 * Returns the ride's taxi operator; cardExpanded calls this object to choose each ride's operator
 * value.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiOperator

internal object StopCardAnalyticsSenderCardExpandedTaxiOperatorsClosure : (Ride) -> TaxiOperator {
    override fun invoke(ride: Ride): TaxiOperator {
        return ride.taxiOperator
    }
}
