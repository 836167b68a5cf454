/*
 * Turns a place card's place and route model into analytics events for the optimal-route and
 * make-route actions. Both entry points on the companion first get a place-type label from
 * getPlaceTypeName. They then convert the route model's RouteType into the matching analytics enum
 * and call GenaAppAnalytics. The optimal-route path also reports a routing start through M.
 */
package ru.yandex.yandexbus.inhouse.place.card

import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.model.route.RouteType
import ru.yandex.yandexbus.inhouse.place.PlaceInfo
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.PlaceMakeRouteRouteType
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.PlaceMakeRouteState
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.PlaceOptimalRouteRouteType
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.PlaceOptimalRouteState
import ru.yandex.yandexbus.inhouse.utils.analytics.M

class PlaceCardAnalyticsSender(val place: Place) {

    companion object {

        private val optimalRouteTypeName: String? = null

        private val makeRouteTypeName: String? = null

        private val placeTitle: String? = null

        private val analyticsSource: String? = null

        fun sendOptimalRouteAnalytics(placeInfo: PlaceInfo) {
            val place = placeInfo.place
            val routeModel = placeInfo.routeModel

            // getPlaceTypeName runs before any send, so a place that is neither HOME nor WORK
            // throws here and no event goes out.
            val placeTypeName = getPlaceTypeName(place)
            val rmRouteType = routeModel?.routeType
            // A missing route model, or a RouteType other than the three mapped ones, yields null;
            // for example routeModel == null gives routeType null.
            val routeType: PlaceOptimalRouteRouteType? = when (rmRouteType) {
                RouteType.MASSTRANSIT -> PlaceOptimalRouteRouteType.TRANSIT
                RouteType.PEDESTRIAN -> PlaceOptimalRouteRouteType.PEDESTRIAN
                RouteType.TAXI -> PlaceOptimalRouteRouteType.TAXI
                else -> null
            }
            // Both send methods pass false, PlaceOptimalRouteState or PlaceMakeRouteState MINI,
            // and 0 as fixed arguments.
            GenaAppAnalytics.placeOptimalRouteGlobal(false, analyticsSource, placeTypeName, placeTitle, PlaceOptimalRouteState.MINI, routeType, optimalRouteTypeName, makeRouteTypeName, 0)
            // Only this path also reports a routing start, with SEARCH as the source, after the
            // place event.
            M.sendRouteStartRouting(placeInfo.routeModel, GenaAppAnalytics.RouteStartRoutingSource.SEARCH)
        }

        fun sendMakeRouteAnalytics(placeInfo: PlaceInfo) {
            val place = placeInfo.place
            val routeModel = placeInfo.routeModel
            val rmRouteType = routeModel?.routeType
            // Same mapping as in sendOptimalRouteAnalytics but into the make-route enum, so a
            // change to RouteType handling must be made in both places.
            val routeType: PlaceMakeRouteRouteType? = when (rmRouteType) {
                RouteType.MASSTRANSIT -> PlaceMakeRouteRouteType.TRANSIT
                RouteType.PEDESTRIAN -> PlaceMakeRouteRouteType.PEDESTRIAN
                RouteType.TAXI -> PlaceMakeRouteRouteType.TAXI
                else -> null
            }
            GenaAppAnalytics.placeMakeRouteGlobal(false, analyticsSource, getPlaceTypeName(place), placeTitle, PlaceMakeRouteState.MINI, routeType, optimalRouteTypeName, makeRouteTypeName, 0)
        }

        /**
         * Returns a label for HOME and WORK only; any other type throws IllegalArgumentException,
         * which propagates out of both send methods.
         */
        fun getPlaceTypeName(place: Place): String {
            val type = place.type
            return when (type) {
                Place.Type.HOME -> "Дом"
                Place.Type.WORK -> "Работа"
                else -> throw IllegalArgumentException("Unexpected place type " + place.type)
            }
        }
    }
}
