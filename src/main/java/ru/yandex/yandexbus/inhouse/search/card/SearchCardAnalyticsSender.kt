package ru.yandex.yandexbus.inhouse.search.card

import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.utils.analytics.CardOpenSource

class SearchCardAnalyticsSender(
        private val geoModel: GeoModel,
        private val cardOpenSource: CardOpenSource) {

    // Position in the search list, or 0 when the card was opened from elsewhere
    private val searchPosition: Int
        get() = if (cardOpenSource is CardOpenSource.SearchList) {
            (cardOpenSource as CardOpenSource.SearchList).searchPosition
        } else {
            // Opening from any source other than the search list reports position 0, so 0 cannot
            // tell those opens apart.
            0
        }

}
