/*
 * Sends a taxi call from the map action to TaxiManager, which requests the given ride from the
 * hosting activity and marks it with the MAIN request source.
 */
package ru.yandex.yandexbus.inhouse.taxi.call

import androidx.fragment.app.FragmentActivity
import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager

class CallTaxiActionNavigator(
        private val fragmentActivity: FragmentActivity,
        private val taxiManager: TaxiManager) : CallTaxiActionContract.Navigator {
    override fun callTaxi(ride: Ride) {
        taxiManager.requestRide(fragmentActivity, ride, TaxiManager.RequestSource.MAIN)
    }
}
