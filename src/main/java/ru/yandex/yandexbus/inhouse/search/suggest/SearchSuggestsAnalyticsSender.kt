/*
 * Turns search-screen events and finished searches into GenaAppAnalytics calls; every method is a
 * stateless, single log call. sendSearchResult is the only one that derives values: it maps the
 * request payload's mode and source onto analytics enums and adds the response metadata's request
 * id and found count.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import com.yandex.mapkit.search.Response
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.MapSearchInput
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.MapSearchType.ADDRESS
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.MapSearchType.EMPTY
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.MapSearchType.PLACES
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.MapSearchType.TRANSPORT
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.SuggestBackAction

object SearchSuggestsAnalyticsSender {

    fun sendSearchScreenOpened() {
        GenaAppAnalytics.logSearchShowMapsBanner()
    }

    fun sendSearchScreenClosed() {
        GenaAppAnalytics.logSearchTapMapsBanner()
    }

    fun sendSearchScreenHidden() {
        GenaAppAnalytics.logSearchCloseMapsBanner()
    }

    /**
     * Search modes other than TOPONYM, ADDRESS and VEHICLE are reported as EMPTY. The source
     * `when` has no else branch, so the compiler requires it to cover every SearchSource value,
     * and adding one forces a new mapping here.
     */
    fun sendSearchResult(request: SearchRequest, response: Response) {
        val payload = request.payload
        val mapSearchType = when (payload.searchMode) {
            SearchPayload.SearchMode.TOPONYM -> PLACES
            SearchPayload.SearchMode.ADDRESS -> ADDRESS
            SearchPayload.SearchMode.VEHICLE -> TRANSPORT
            else -> EMPTY
        }
        val searchInput = when (payload.searchSource) {
            SearchPayload.SearchSource.HISTORY -> MapSearchInput.HISTORY
            SearchPayload.SearchSource.TEXT_INPUT -> MapSearchInput.TEXT
            SearchPayload.SearchSource.SUGGEST -> MapSearchInput.SUGGEST
        }
        GenaAppAnalytics.logMapSearch(mapSearchType, payload.searchText, searchInput, response.metadata.reqid, response.metadata.found)
    }

    /**
     * Both back methods log the same event and differ only in SuggestBackAction: BACK here,
     * SYSBACK in sendSysBackClick.
     */
    fun sendBackClick() {
        GenaAppAnalytics.logSuggestBack(SuggestBackAction.BACK)
    }

    fun sendSysBackClick() {
        GenaAppAnalytics.logSuggestBack(SuggestBackAction.SYSBACK)
    }
}
