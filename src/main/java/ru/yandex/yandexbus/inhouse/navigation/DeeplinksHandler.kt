/*
 * Turns the data URI of an incoming Android intent into a navigation request. fromIntent checks
 * the URI scheme and host, then picks a request by host. Most hosts go to small private builders
 * that wrap one screen record (settings, route setup, stop card) in a deeplink request. The menu
 * host and the profile tab reuse the shared open-menu request. Stop links read an id from a
 * host-specific query key and an optional coordinate through parsePoint. An intent without data,
 * another scheme or an unknown host gives null.
 */
package ru.yandex.yandexbus.inhouse.navigation

import android.content.Intent
import android.net.Uri
import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupArgs
import ru.yandex.yandexbus.inhouse.stop.StopModel
import ru.yandex.yandexbus.inhouse.stop.card.StopCardArgs
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

class DeeplinksHandler {
    companion object {
        @JvmStatic
        fun fromIntent(intent: Intent): NavigationRequest? {
            // Intents that carry no data URI, such as a plain launcher start, return null here.
            val uri = intent.data ?: return null
            // A missing or empty host also returns null, so every branch below gets a non-empty
            // host string.
            if (uri.scheme != "yandextransport" || uri.host.isNullOrEmpty()) return null

            return when (uri.host) {
                "settings", "show_settings" -> settingsRequest()
                "routes" -> routeSetupRequest()
                "menu" -> NavigationRequest.OpenMenuNavigationRequest.instance
                "stop" -> stopCardRequest(uri, "stopId")
                "show_hotspot_minicard" -> stopCardRequest(uri, "hotspotId")
                "main" -> NavigationRequest.DeeplinkNavigationRequest()
                "show_main" -> {
                    // A missing tab gives null, which falls to the else branch and yields an empty
                    // deeplink request, the same as the "main" host. For example, tab=profile
                    // opens the menu just like the "menu" host.
                    val tab = uri.getQueryParameter("tab")
                    when (tab) {
                        "route" -> routeSetupRequest()
                        "map" -> NavigationRequest.DeeplinkNavigationRequest()
                        "profile" -> NavigationRequest.OpenMenuNavigationRequest.instance
                        else -> NavigationRequest.DeeplinkNavigationRequest()
                    }
                }
                "promocodes" -> {
                    NavigationRequest.DeeplinkNavigationRequest(RootNavigator.ScreenRecord(Screen.PROMOCODES, null))
                }
                else -> null
            }
        }

        private fun settingsRequest(): NavigationRequest.DeeplinkNavigationRequest {
            return NavigationRequest.DeeplinkNavigationRequest(RootNavigator.ScreenRecord(Screen.SETTINGS, null))
        }

        private fun routeSetupRequest(): NavigationRequest.DeeplinkNavigationRequest {
            return NavigationRequest.DeeplinkNavigationRequest(RootNavigator.ScreenRecord(Screen.ROUTE_SETUP, RouteSetupArgs(null, null, GenaAppAnalytics.RouteStartRoutingSource.ROUTING, true)))
        }

        /**
         * id_tag is the query key to read, "stopId" or "hotspotId", and both open the same stop
         * card. If that key is absent, the result is an empty deeplink request rather than null,
         * so the link still counts as recognised.
         */
        private fun stopCardRequest(uri: Uri, id_tag: String): NavigationRequest.DeeplinkNavigationRequest {
            val id = uri.getQueryParameter(id_tag)
            return if (id != null) {
                val point = parsePoint(uri)
                // The stop model gets an empty name. Its point is null when the coordinates are
                // absent or malformed.
                NavigationRequest.DeeplinkNavigationRequest(RootNavigator.ScreenRecord(Screen.CARD_STOP, StopCardArgs(StopModel(id, "", point), GenaAppAnalytics.MapShowStopCardSource.URL)))
            } else {
                NavigationRequest.DeeplinkNavigationRequest()
            }
        }

        /**
         * Both values must parse as doubles, or the result is null. For example, lat=55.7&lon=abc
         * returns null. Latitude is passed first, and neither value is range-checked.
         */
        fun parsePoint(uri: Uri): Point? {
            val lat = uri.getQueryParameter("lat")?.toDoubleOrNull() ?: return null
            val lon = uri.getQueryParameter("lon")?.toDoubleOrNull() ?: return null
            return Point(lat, lon)
        }
    }
}
