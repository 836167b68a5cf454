/*
 * Tags a Ride estimated to the saved home place as a HOME CallTaxiAction.
 */
package ru.yandex.yandexbus.inhouse.taxi.call

import ru.yandex.yandexbus.inhouse.service.taxi.Ride

import rx.functions.Func1

internal class HomeRideFromPlaceFunc : Func1<Ride, Any> {
    override fun call(ride: Ride) =
            CallTaxiAction(TaxiDestinationType.HOME, ride)
}
