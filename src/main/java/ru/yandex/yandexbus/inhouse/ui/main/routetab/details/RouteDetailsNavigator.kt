/*
 * Sends the screen's navigation requests to the root navigator and starts taxi orders through the
 * taxi manager.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import androidx.fragment.app.FragmentActivity
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager

class RouteDetailsNavigator(
    val rootNavigator: RootNavigator,
    val activity: FragmentActivity,
    val taxiManager: TaxiManager
) {
    fun goBack() {
        rootNavigator.goBack()
    }

    fun returnToMap() = rootNavigator.goBackToMap()

    /**
     * Passes the activity and the route's ride info, tagged with the ROUTE request source.
     */
    fun requestTaxi(taxi: TaxiRouteModel) = taxiManager.requestRide(activity, taxi.rideInfo, TaxiManager.RequestSource.ROUTE)
}
