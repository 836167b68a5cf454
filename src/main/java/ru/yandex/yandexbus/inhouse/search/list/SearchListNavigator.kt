/*
 * Turns search list actions into RootNavigator calls: going back one step, returning to the map,
 * or opening a place card or organization card. Both card openers pass the model, the query text
 * and the item's list position wrapped in CardOpenSource.SearchList.
 */
package ru.yandex.yandexbus.inhouse.search.list

import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardFragmentArgs
import ru.yandex.yandexbus.inhouse.search.card.SearchResultPlaceCardArgs
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.CardOpenSource

class SearchListNavigator(private val rootNavigator: RootNavigator) : SearchListContract.Navigator {
    override fun goBack() {
        rootNavigator.goBack()
    }

    /**
     * Cancels the whole search flow by returning to the map rather than one screen back.
     */
    override fun goTop() {
        rootNavigator.goBackToMap()
    }

    override fun openPlaceCard(geoModel: GeoModel, position: Int, searchQueryText: String) {
        rootNavigator.openScreenWithArgs(Screen.CARD_SEARCH_RESULT_PLACE, SearchResultPlaceCardArgs(
                geoModel, CardOpenSource.SearchList(position), searchQueryText
        ))
    }

    /**
     * Opens the organization card screen; the presenter chooses this over openPlaceCard when the
     * geo object parses as an organization.
     */
    override fun openSearchResult(geoModel: GeoModel, position: Int, searchQueryText: String) {
        rootNavigator.openScreenWithArgs(Screen.CARD_SEARCH_RESULT_ORGANIZATION, OrganizationCardFragmentArgs(
                geoModel, CardOpenSource.SearchList(position), searchQueryText
        ))
    }
}
