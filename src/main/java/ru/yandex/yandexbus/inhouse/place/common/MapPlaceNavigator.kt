/*
 * Turns place-card actions into navigation: going back, opening route setup toward a place, or
 * handing a point to the maps app with a zoom level.
 */
package ru.yandex.yandexbus.inhouse.place.common

import androidx.fragment.app.FragmentActivity

import com.yandex.mapkit.geometry.Point

import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupArgs
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteVariants
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.ymaps.YMapsNavigatorHelper

class MapPlaceNavigator(
    private val activity: FragmentActivity,
    private val rootNavigator: RootNavigator
) {

    fun close() {
        rootNavigator.goBack()
    }

    fun openRouteSetup(from: RoutePoint?, to: RoutePoint?, variants: RouteVariants?) {
        // Precomputed variants are passed only when both endpoints are also known. For example,
        // variants with from == null take the else branch, and route setup receives only the
        // endpoints.
        val args = if (variants != null && from != null && to != null) {
            RouteSetupArgs(from, to, GenaAppAnalytics.RouteStartRoutingSource.SEARCH, variants, true)
        } else {
            RouteSetupArgs(from, to, GenaAppAnalytics.RouteStartRoutingSource.SEARCH, true)
        }
        // Both branches mark the search as the routing source, so analytics attribute the route
        // start the same way either way.
        rootNavigator.openScreenWithArgs(Screen.ROUTE_SETUP, args)
    }

    fun openInMaps(point: Point, zoom: Int) {
        YMapsNavigatorHelper.openWhatsHere(activity, point, zoom)
    }
}
