/*
 * Static helpers for route screens. They pick a section's line colour, turn a time limitation plus
 * trip duration into departure or arrival times, and estimate walking calories. They also build
 * transfer text from plural resources and save a route to favourites across bookmarks, the local
 * database and the event log. Every member lives in the companion object, is exposed to Java as
 * static, and keeps no state.
 */
package ru.yandex.yandexbus.inhouse.utils.util

import android.content.res.Resources
import java.util.concurrent.TimeUnit
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.bookmarks.TransportBookmarkManager
import ru.yandex.yandexbus.inhouse.model.Route
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.VehicleTypes
import ru.yandex.yandexbus.inhouse.model.db.StoredRoute
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.firstMasstransitSection
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.utils.EventLogger
import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime

class RouteUtil {

    companion object {

        @JvmStatic
        fun getRouteColor(resources: Resources, section: RouteModel.RouteSection): Int {
            // No linked transport - any satisfying color.
            val transport = section.recommendedOrDefaultTransport

            // Underground lines carry their own colour string, which ColorUtil parses; every other
            // type takes the colour resource tied to its vehicle type.
            if (transport != null) {
                return when {
                    transport.type === VehicleType.UNDERGROUND -> ColorUtil.parseColor(transport.color)
                    else -> resources.getColor(VehicleTypes.getVehicleTypeRes(transport.type).color)
                }
            }

            return 0xFF0000 // Default red color
        }

        @JvmStatic
        fun getDepartureDateTime(durationSeconds: Double, limitation: TimeLimitation): DateTime {
            // A DEPARTURE limitation already holds the departure time. Any other type is taken as
            // the arrival time, so the duration is subtracted with fractional seconds dropped:
            // arrival 10:00 and 1800.7 s give 09:30:00.
            return when (limitation.timeType) {
                TimeLimitation.TimeType.DEPARTURE -> limitation.toDateTime()
                else -> limitation.toDateTime().minus(durationSeconds.toLong(), TimeUnit.SECONDS)
            }
        }

        @JvmStatic
        fun getArrivalDateTime(durationSeconds: Double, limitation: TimeLimitation): DateTime {
            // Mirror of getDepartureDateTime: for DEPARTURE the truncated duration is added,
            // otherwise the limitation time is the arrival itself.
            return when (limitation.timeType) {
                TimeLimitation.TimeType.DEPARTURE -> limitation.toDateTime().plusSeconds(durationSeconds.toLong())
                else -> limitation.toDateTime()
            }
        }

        /**
         * Calories burnt on a walk, for the older route screens: a cubic fit of energy per kg and
         * hour against the speed, times the weight and the hours (about 245 an hour for 70 kg at
         * 4 km/h).
         */
        @JvmStatic
        fun calculateCalories(speedKmh: Double, weightKg: Double, hours: Double): Int =
            ((0.0215 * Math.pow(speedKmh, 3.0) - 0.1765 * Math.pow(speedKmh, 2.0) + 0.871 * speedKmh + 1.4577)
                * weightKg * hours).toInt()

        @JvmStatic
        fun getFirstMasstransitSection(route: RouteModel): RouteModel.RouteSection? = route.firstMasstransitSection

        @JvmStatic
        fun getTransfersText(resources: Resources, model: RouteModel): String {
            val transfersCount = model.transfersCount

            // Zero transfers have their own string. Otherwise the plural pattern for the count is
            // chosen and the count is put into it, so 2 picks the form for two.
            if (transfersCount == 0) {
                return resources.getString(R.string.zero_route_transfer)
            }

            return String.format(
                    ResourcesUtils.getFormattedString(resources, R.plurals.router_transfer_count, transfersCount),
                    transfersCount)
        }

        /**
         * Keeps the route among the signed-in user's favourite routes, as the older route pages
         * do: a bookmark in the favourites folder and the route's row in the app's database.
         */
        @JvmStatic
        fun saveRouteToFavorites(route: Route, storedRoute: StoredRoute, pos: Int) {
            val description = "${storedRoute.departureAddress} - ${storedRoute.destinationAddress}"
            // The bookmark is added first because its returned id must be set on storedRoute
            // before SQLUtil stores the row; the user-defined name falls back to an empty string.
            storedRoute.bookmarkId = TransportBookmarkManager.getInstance().addBookmark("yandex_transport_favorite_URIs_folder",
                    storedRoute.userDefinedName.orEmpty(), description, storedRoute.uri)
            SQLUtil.saveFavoriteRoute(storedRoute)
            // The in-memory route is marked only after both stores are written. The event then
            // logs the "departure - destination" text, the list position and the route URI.
            route.setIsBookmarked(true)
            EventLogger.logEvent("route.favorite", mapOf("point" to description, "source" to "transport", "pos" to pos, "uri" to route.uri))
        }
    }
}
