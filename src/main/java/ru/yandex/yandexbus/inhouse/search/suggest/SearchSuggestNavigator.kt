/*
 * Turns the suggest presenter's navigation requests into screen changes. Most methods wrap the
 * chosen model in the target card's argument type, with search recorded as the source for
 * analytics, and pass it to RootNavigator. closeScreen and openMap leave the app instead, using
 * intents aimed at the external maps app. goBack only delegates to the root navigator.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import android.content.Context
import android.net.Uri
import ru.yandex.yandexbus.inhouse.external.apps.YandexApps
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardFragmentArgs
import ru.yandex.yandexbus.inhouse.search.card.SearchResultPlaceCardArgs
import ru.yandex.yandexbus.inhouse.search.list.SearchListArgs
import ru.yandex.yandexbus.inhouse.transport.TransportModel
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardArgs
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.CardOpenSource
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.M
import ru.yandex.yandexbus.inhouse.utils.util.IntentUtils
import ru.yandex.yandexbus.inhouse.ymaps.YMapsNavigatorHelper

class SearchSuggestNavigator(private val context: Context, private val rootNavigator: RootNavigator) : SearchSuggestContract.Navigator {

    override fun openSearchList(args: SearchListArgs) {
        rootNavigator.openScreenWithArgs(Screen.SEARCH_LIST, args)
    }

    override fun openGeoModel(geoModel: GeoModel, queryText: String) {
        // The place card gets an automatic open source from search and keeps the query text that
        // led to it.
        val args = SearchResultPlaceCardArgs(geoModel, CardOpenSource.Auto(CardOpenSource.Source.SEARCH), queryText)
        rootNavigator.openScreenWithArgs(Screen.CARD_SEARCH_RESULT_PLACE, args)
    }

    override fun openMapFor(geoModel: GeoModel, queryText: String) {
        // Opens the organization card screen, with the same open source and query text that a
        // place card receives.
        val args = OrganizationCardFragmentArgs(geoModel, CardOpenSource.Auto(CardOpenSource.Source.SEARCH), queryText)
        rootNavigator.openScreenWithArgs(Screen.CARD_SEARCH_RESULT_ORGANIZATION, args)
    }

    override fun openTransport(transportModel: TransportModel) {
        // Both analytics sources are SEARCH: one is for the map's transport view and the other for
        // the transport card.
        val args = TransportCardArgs(transportModel, GenaAppAnalytics.MapOpenTransportViewSource.SEARCH,
                GenaAppAnalytics.MapShowTransportCardSource.SEARCH)
        rootNavigator.openScreenWithArgs(Screen.CARD_TRANSPORT, args)
    }

    override fun closeScreen() {
        // If the maps app is installed, it is launched by its package name. Otherwise the helper's
        // install redirect URI is opened externally.
        if (YMapsNavigatorHelper.isMapsInstalled(context)) {
            IntentUtils.openExternal(context, YandexApps.MAPS.packageName)
        } else {
            IntentUtils.openExternal(context, YMapsNavigatorHelper.installRedirectUri.toString())
        }
    }

    override fun openMap() {
        // A deep link into the maps app's offline maps section, opened through the helper rather
        // than through IntentUtils.
        val YA_MAPS_OPEN_MAP = Uri.parse("yandexmaps://maps.yandex.ru/offline-maps")
        YMapsNavigatorHelper.openUri(context, YA_MAPS_OPEN_MAP)
    }

    override fun goBack() {
        rootNavigator.goBack()
    }
}
