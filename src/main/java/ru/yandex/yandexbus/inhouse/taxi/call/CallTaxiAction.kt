/*
 * Pairs an estimated Ride with the kind of destination it targets.
 */
package ru.yandex.yandexbus.inhouse.taxi.call

import ru.yandex.yandexbus.inhouse.service.taxi.Ride

data class CallTaxiAction(
        val type: TaxiDestinationType,
        val ride: Ride
)
