/*
 * Carries out the favorites screen's navigation requests. It turns saved stops, saved lines and
 * live vehicles into card arguments tagged with analytics sources, then hands them to
 * RootNavigator.openCardOnMap. It also covers going back, opening the transport list, an external
 * help link and login. The class holds only its three injected collaborators, so each call is
 * independent.
 */
package ru.yandex.yandexbus.inhouse.favorites

import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import java.util.EnumSet

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.model.Hotspot
import ru.yandex.yandexbus.inhouse.model.Vehicle
import ru.yandex.yandexbus.inhouse.model.VehicleProperty
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.service.auth.ActivityAuthHelper
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.stop.StopModel
import ru.yandex.yandexbus.inhouse.stop.card.StopCardArgs
import ru.yandex.yandexbus.inhouse.transport.TransportModel
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardArgs
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

import rx.Single

import timber.log.Timber

class FavoritesNavigator(
        private val activity: FragmentActivity,
        private val navigator: RootNavigator,
        private val activityAuthHelper: ActivityAuthHelper)
    : FavoritesContract.Navigator {

    override fun close() { navigator.goBack() }

    override fun openHotspot(hotspot: Hotspot) {
        // A hotspot without a name is logged and dropped, and no card opens.
        if (hotspot.name == null) {
            Timber.e("hotspot.name is null")
            return
        }
        val stop = StopModel(hotspot.id, hotspot.name ?: "", hotspot.point)
        val source = GenaAppAnalytics.MapShowStopCardSource.FAVORITES
        // The FAVORITES source tags the stop card opening for analytics.
        val stopCardArgs = StopCardArgs(stop, source)
        navigator.openCardOnMap(Screen.CARD_STOP, stopCardArgs)
    }

    override fun openAddStop() = navigator.showScreen(Screen.FAVORITE_TRANSPORT_LIST)

    override fun openTransport(transport: Transport) {
        // A saved line knows only its id, title and type, so the type's apiName is mapped through
        // VehicleType.fromRaw. The remaining arguments are left as false, an empty property set
        // and null.
        val model = TransportModel(transport.lineId,
                transport.title,
                VehicleType.fromRaw(transport.type.apiName),
                false,
                EnumSet.noneOf(VehicleProperty::class.java),
                null)

        // TRANSPORT_FAVORITES tags cards opened from saved lines, while openVehicle uses
        // FAVORITES, so analytics can tell the two apart.
        val openSource = GenaAppAnalytics.MapOpenTransportViewSource.TRANSPORT_FAVORITES
        val showSource = GenaAppAnalytics.MapShowTransportCardSource.TRANSPORT_FAVORITES
        val cardArgs = TransportCardArgs(model, openSource, showSource)
        navigator.openCardOnMap(Screen.CARD_TRANSPORT, cardArgs)
    }

    override fun openVehicle(vehicle: Vehicle) {
        // Unlike openTransport, a vehicle supplies its live data: properties, estimated vehicle
        // id, thread id and position.
        val model = TransportModel(vehicle.lineId,
                vehicle.name,
                vehicle.supportedType,
                false,
                vehicle.properties,
                vehicle.estimatedVehicleId,
                vehicle.threadId,
                vehicle.position)

        val openSource = GenaAppAnalytics.MapOpenTransportViewSource.FAVORITES
        val showSource = GenaAppAnalytics.MapShowTransportCardSource.FAVORITES
        val cardArgs = TransportCardArgs(model, openSource, showSource)
        navigator.openCardOnMap(Screen.CARD_TRANSPORT, cardArgs)
    }

    override fun openMap() {
        // The activity comes from the navigator, and the link URL is read from a string resource
        // into an ACTION_VIEW intent.
        navigator.runWithActivity { apply {
            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.fav_transport_help_link_url))))
        }}
    }

    override fun requireAuthorization(): Single<User.Authorized> =
            activityAuthHelper.login(activity)
}
