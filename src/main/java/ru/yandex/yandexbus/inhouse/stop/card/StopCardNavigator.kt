/*
 * Holds the activity and services that the stop card needs in order to leave its own screen. Ride
 * requests, URI opening and the maps deep link all act on the one held activity. The closures in
 * this package read the internal fields, such as locationService and regionSettings, through this
 * navigator.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings
import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager
import ru.yandex.yandexbus.inhouse.utils.util.IntentUtils
import ru.yandex.yandexbus.inhouse.ymaps.YMapsNavigatorHelper

class StopCardNavigator(
    internal val activity: FragmentActivity,
    internal val locationService: LocationService,
    internal val regionSettings: RegionSettings,
    private val taxiManager: TaxiManager,
    internal val rootNavigator: RootNavigator
) {

    fun requestRide(ride: Ride, requestSource: TaxiManager.RequestSource) {
        // The held activity is passed along so the taxi manager can start its flow from it, and
        // the request source is forwarded unchanged.
        taxiManager.requestRide(activity, ride, requestSource)
    }

    /**
     * Returns whatever IntentUtils gives back for the held activity.
     */
    fun openUri(uri: Uri) = IntentUtils.openUri(activity, uri)

    // The maps app shows the stop by its id, as the transport card shows a line.
    fun followYMaps(stopId: String) =
            YMapsNavigatorHelper.openUri(activity, Uri.parse("yandexmaps://maps.yandex.ru/?masstransit[stopId]=$stopId"))
}
