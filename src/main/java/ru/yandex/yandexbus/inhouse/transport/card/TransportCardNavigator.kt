/*
 * Handles transport-card navigation: going back, returning to the map and opening a stop card all
 * go to the root navigator, while route links open through the maps helper with the held activity.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import android.net.Uri

import androidx.fragment.app.FragmentActivity

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.stop.StopModel
import ru.yandex.yandexbus.inhouse.stop.card.StopCardArgs
import ru.yandex.yandexbus.inhouse.transport.card.items.Stop
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.ymaps.YMapsNavigatorHelper

class TransportCardNavigator(
    private val rootNavigator: RootNavigator,
    private val activity: FragmentActivity
) : TransportCardContract.Navigator {

    override fun goBack() {
        rootNavigator.goBack()
    }

    override fun openMap() {
        rootNavigator.goBackToMap()
    }

    override fun canGoBack(): Boolean {
        return rootNavigator.canGoBack()
    }

    override fun openStop(stop: Stop) {
        // Opens the stop card with a StopModel built from the stop's id, name and point, and marks
        // the transport view as the analytics source.
        rootNavigator.openScreenWithArgs(Screen.CARD_STOP, StopCardArgs(StopModel(stop.id, stop.name, stop.point), GenaAppAnalytics.MapShowStopCardSource.TRANSPORT_VIEW, true))
    }

    override fun openUrl(lineId: String, threadId: String) {
        // Each id is inserted as given, so lineId 12 and threadId 7 give
        // masstransit[routeId]=12&masstransit[threadId]=7.
        YMapsNavigatorHelper.openUri(activity, Uri.parse(String.format("yandexmaps://maps.yandex.ru/?masstransit[routeId]=%s&masstransit[threadId]=%s", lineId, threadId)))
    }
}
