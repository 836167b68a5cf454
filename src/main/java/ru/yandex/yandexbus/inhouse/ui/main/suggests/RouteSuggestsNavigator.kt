/*
 * Opens the route setup screen through the root navigator; the analytics source and the possibly
 * null point go into RouteSetupArgs, with the first argument null and the last true.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupArgs
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

class RouteSuggestsNavigator(internal val rootNavigator: RootNavigator) {

    fun openRouteSetup(source: GenaAppAnalytics.RouteStartRoutingSource, point: RoutePoint?) {
        val args = RouteSetupArgs(null, point, source, true)
        rootNavigator.openScreenWithArgs(Screen.ROUTE_SETUP, args)
    }

}
