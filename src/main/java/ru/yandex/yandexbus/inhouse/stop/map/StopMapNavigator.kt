/*
 * Opens the stop card screen for a stop model and records the map as its source. The RootNavigator
 * stays internal so the presenter can open place cards and read the current screen.
 */
package ru.yandex.yandexbus.inhouse.stop.map

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.stop.StopModel
import ru.yandex.yandexbus.inhouse.stop.card.StopCardArgs
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics


class StopMapNavigator(internal val navigator: RootNavigator) {
    fun toStop(stopModel: StopModel) {
        navigator.openScreenWithArgs(Screen.CARD_STOP, StopCardArgs(stopModel, GenaAppAnalytics.MapShowStopCardSource.MAP))
    }
}
