/*
 * Tags an estimated Ride as an ANYWHERE CallTaxiAction for use as an Rx map step.
 */
package ru.yandex.yandexbus.inhouse.taxi.call

import ru.yandex.yandexbus.inhouse.service.taxi.Ride

import rx.functions.Func1

internal class AnywhereRideFunc : Func1<Ride, Any> {
    override fun call(ride: Ride) =
            CallTaxiAction(TaxiDestinationType.ANYWHERE, ride)
}
