/*
 * Sends analytics events from the saved-place card, using the place's title as the identifying
 * field and filling most other fields with null, zero or false. getPlaceTitle supplies that title
 * and throws for types other than HOME and WORK, so both logging methods fail for any other place.
 */
package ru.yandex.yandexbus.inhouse.place.card

import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.RouteType
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

class UserPlacesCardAnalyticsSender(private val place: Place) {

    fun logCardShownPlace() = GenaAppAnalytics.logSearchShowPlaceCard(true, null, getPlaceTitle(place), null, null, 0,
            null, null, false, null, null, null)

    /**
     * Always reports the MINI state. A route type other than MASSTRANSIT, PEDESTRIAN or TAXI is
     * sent with a null route type instead of failing.
     */
    fun logShowRoute(route: RouteModel) = GenaAppAnalytics.logPlaceMakeRoute(true, null, getPlaceTitle(place), null,
            GenaAppAnalytics.PlaceMakeRouteState.MINI, when (route.routeType) {
                RouteType.MASSTRANSIT -> GenaAppAnalytics.PlaceMakeRouteRouteType.TRANSIT
                RouteType.PEDESTRIAN -> GenaAppAnalytics.PlaceMakeRouteRouteType.PEDESTRIAN
                RouteType.TAXI -> GenaAppAnalytics.PlaceMakeRouteRouteType.TAXI
                else -> null
            }, null, null, 0)

    private companion object {

        private val homeLabel: String? = null

        private val workLabel: String? = null

        private val unusedLabelD: String? = null

        private val unusedLabelE: String? = null

        // Returns a fixed Russian label for each supported type.
        fun getPlaceTitle(place: Place): String {
            return when (place.type) {
                Place.Type.HOME -> "Дом"
                Place.Type.WORK -> "Работа"
                else -> throw IllegalArgumentException("Unexpected place type ${place.type}")
            }
        }
    }
}
