/*
 * Navigation for the favorite transport screen. Back goes straight to the root navigator. Opening
 * a card turns the saved Transport into a TransportModel and tags it with favorites-screen
 * analytics sources. It then opens the transport card screen with those arguments.
 */
package ru.yandex.yandexbus.inhouse.favorites.transport

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport
import ru.yandex.yandexbus.inhouse.model.VehicleProperty
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.transport.TransportModel
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardArgs
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.M
import java.util.EnumSet

class FavoriteTransportNavigator(private val rootNavigator: RootNavigator) : FavoriteTransportContract.Navigator {

    override fun goBack() { rootNavigator.goBack() }

    override fun openTransportCard(transport: Transport) {
        // Only the line id, title and type come from the saved favorite. The flag is false, the
        // property set is empty, and the last three fields are null.
        val transportModel = TransportModel(transport.lineId,
                transport.title,
                VehicleType.Companion.fromRaw(transport.type.apiName),
                false,
                EnumSet.noneOf(VehicleProperty::class.java),
                null,
                null,
                null)
        val transportCardArgs =
                TransportCardArgs(transportModel,
                        GenaAppAnalytics.MapOpenTransportViewSource.TRANSPORT_FAVORITES,
                        GenaAppAnalytics.MapShowTransportCardSource.TRANSPORT_FAVORITES)
        rootNavigator.openScreenWithArgs(Screen.CARD_TRANSPORT, transportCardArgs)
    }
}
