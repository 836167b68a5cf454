/*
 * Opens the card screen for whichever map item was tapped (a stop, a saved user place or an
 * organization) by passing the screen and its args to the shared RootNavigator. Only the stop card
 * checks navigator state before opening.
 */
package ru.yandex.yandexbus.inhouse.map.layers

import com.yandex.mapkit.GeoObject
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardFragmentArgs
import ru.yandex.yandexbus.inhouse.place.card.UserPlacesCardArgs
import ru.yandex.yandexbus.inhouse.stop.StopModel
import ru.yandex.yandexbus.inhouse.stop.card.StopCardArgs
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.CardOpenSource
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

class MapLayersNavigator(private val rootNavigator: RootNavigator) {

    fun showStopCard(stopModel: StopModel) {
        // The analytics source depends on whether the navigator already contains the route details
        // screen: a stop opened while it is present is reported as ROUTE, and any other as MAP.
        val source = if (rootNavigator.containsScreen(Screen.ROUTE_DETAILS))
            GenaAppAnalytics.MapShowStopCardSource.ROUTE
        else
            GenaAppAnalytics.MapShowStopCardSource.MAP
        rootNavigator.openScreenWithArgs(Screen.CARD_STOP, StopCardArgs(stopModel, source))
    }

    fun showCard(place: Place) {
        rootNavigator.openScreenWithArgs(Screen.CARD_USER_PLACES, UserPlacesCardArgs(place))
    }

    // A tapped map organization opens its card with no search query.
    fun showCard(geoObject: GeoObject, source: CardOpenSource.Source) {
        // The tap source is wrapped in CardOpenSource.Map and the GeoObject in GeoModel before
        // they reach the card args.
        rootNavigator.openScreenWithArgs(Screen.CARD_ORGANIZATION,
                OrganizationCardFragmentArgs(GeoModel(geoObject), CardOpenSource.Map(source), ""))
    }
}
