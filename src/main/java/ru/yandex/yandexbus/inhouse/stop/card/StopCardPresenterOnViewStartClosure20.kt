/*
 * Handles a transport item click. It copies the fields of the item's bookmarked vehicle into a
 * fresh TransportModel and asks the root navigator to open the transport card screen with those
 * arguments.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import ru.yandex.yandexbus.inhouse.stop.card.items.TransportItem
import ru.yandex.yandexbus.inhouse.transport.TransportModel
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardArgs
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents

// Opens the transport card for the vehicle of the given item.
internal class StopCardPresenterOnViewStartClosure20(private val navigator: StopCardNavigator) : (TransportItem) -> Unit {
    override operator fun invoke(item: TransportItem) {
        val vehicle = item.transportBookmarkInfo.vehicle
        // Every model built here gets false as its fourth argument; all other fields are copied
        // straight from the vehicle.
        var tmp : TransportModel = TransportModel(
                vehicle.lineId,
                vehicle.name,
                vehicle.supportedType,
                false,
                vehicle.properties,
                vehicle.estimatedVehicleId,
                vehicle.threadId,
                vehicle.position)

        // Both analytics sources are STOP_CARD, so the opened card is attributed to this screen;
        // the trailing true is passed through as is.
        navigator.rootNavigator.openScreenWithArgs(Screen.CARD_TRANSPORT, TransportCardArgs(tmp, GenaAppAnalytics.MapOpenTransportViewSource.STOP_CARD, GenaAppAnalytics.MapShowTransportCardSource.STOP_CARD, true))
    }
}
