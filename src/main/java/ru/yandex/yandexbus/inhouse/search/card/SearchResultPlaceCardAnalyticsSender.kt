/*
 * Keeps a place card's geo object and the source that opened the card, and derives a list position
 * from that source.
 */
package ru.yandex.yandexbus.inhouse.search.card

import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.utils.analytics.CardOpenSource

class SearchResultPlaceCardAnalyticsSender(private val geoModel: GeoModel,
                                           val cardOpenSource: CardOpenSource) {
    /**
     * Only a SearchList source carries a position; every other source gives 0.
     */
    val searchListPosition: Int
        get() = if (cardOpenSource is CardOpenSource.SearchList) cardOpenSource.searchPosition else 0
}
