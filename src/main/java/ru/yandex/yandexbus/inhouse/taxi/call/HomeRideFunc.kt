/*
 * Tags a Ride estimated without a destination as a HOME CallTaxiAction.
 */
package ru.yandex.yandexbus.inhouse.taxi.call

import ru.yandex.yandexbus.inhouse.service.taxi.Ride

import rx.functions.Func1

internal class HomeRideFunc : Func1<Ride, Any> {
    override fun call(ride: Ride) =
            CallTaxiAction(TaxiDestinationType.HOME, ride)
}
