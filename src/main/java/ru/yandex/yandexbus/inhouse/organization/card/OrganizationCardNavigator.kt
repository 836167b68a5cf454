/*
 * Carries out the card's navigation and outside intents. Back, route setup and promo screens go
 * through rootNavigator. URIs, the phone dialer and the maps place view are started from the
 * activity, and taxi requests go through taxiManager. cardOpenSource is stored for the promo
 * screen only.
 */
package ru.yandex.yandexbus.inhouse.organization.card

import android.net.Uri

import androidx.fragment.app.FragmentActivity

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.organization.card.model.OrganizationInfo
import ru.yandex.yandexbus.inhouse.organization.card.promo.GeoProductPromoArgs
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupArgs
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteVariants
import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.CardOpenSource
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.util.ApplicationsUtil
import ru.yandex.yandexbus.inhouse.utils.util.IntentUtils

class OrganizationCardNavigator(
        val activity: FragmentActivity,
        val rootNavigator: RootNavigator,
        val taxiManager: TaxiManager,
        val cardOpenSource: CardOpenSource
) {

    fun goBack() {
        rootNavigator.goBack()
    }

    fun openUri(uri: String) {
        // Uri.parse does not validate, so a malformed string is passed on as is.
        IntentUtils.open(activity, Uri.parse(uri))
    }

    fun dial(phone: String) {
        activity.startActivity(IntentUtils.createPhoneIntent(phone))
    }

    fun requestTaxi(ride: Ride) {
        // Every ride from here is tagged with the ORGANIZATION request source.
        taxiManager.requestRide(activity, ride, TaxiManager.RequestSource.ORGANIZATION)
    }

    /**
     * The variants' first route gives both ends; without one only the variants are handed on.
     */
    fun showRouteSetup(routeVariants: RouteVariants) {
        val route = routeVariants.routes.firstOrNull()
        // The routing source is always SEARCH, whatever cardOpenSource is; with an empty variants
        // list, both departure and destination are null.
        rootNavigator.openScreenWithArgs(Screen.ROUTE_SETUP, RouteSetupArgs(route?.departure, route?.destination,
                GenaAppAnalytics.RouteStartRoutingSource.SEARCH, routeVariants, true))
    }

    fun openGeoProductPromo(organizationInfo: OrganizationInfo) {
        // The only place the stored cardOpenSource is used.
        rootNavigator.openScreenWithArgs(Screen.GEO_PRODUCT_PROMO, GeoProductPromoArgs(organizationInfo, cardOpenSource))
    }

    fun openYandexMaps(orgId: String) {
        // orgId is handed on unchanged to open that place in maps.
        ApplicationsUtil.openPlaceInMaps(activity, orgId)
    }

}
