package ru.yandex.yandexbus.inhouse.organization.card

import ru.yandex.yandexbus.inhouse.organization.card.model.OrganizationInfo
import ru.yandex.yandexbus.inhouse.search.GeoProduct
import ru.yandex.yandexbus.inhouse.utils.analytics.CardOpenSource
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

class OrganizationCardAnalyticsSender(private val cardOpenSource: CardOpenSource) {

    fun sendPlaceCardHidden(info: OrganizationInfo, closeAction: CloseAction, isFull: Boolean) {
        // Exhaustive when: adding a CloseAction value fails compilation until it is mapped here.
        val source = when (closeAction) {
            CloseAction.HARDWARE_BACK -> GenaAppAnalytics.SearchHidePlaceCardAction.SYSBACK
            CloseAction.SWIPE -> GenaAppAnalytics.SearchHidePlaceCardAction.SWIPE
            CloseAction.CLOSE -> GenaAppAnalytics.SearchHidePlaceCardAction.CLOSE
            CloseAction.EDIT_SEARCH -> GenaAppAnalytics.SearchHidePlaceCardAction.TAP_INPUT
        }
        val state = if (isFull) GenaAppAnalytics.SearchHidePlaceCardState.FULL else GenaAppAnalytics.SearchHidePlaceCardState.MINI
        val geoProduct: GeoProduct? = info.geoProduct
        // A promo takes priority over a text advertisement; with neither, adType is null. For
        // example, a product with both is logged as DISCOUNT.
        val adType = geoProduct?.promo?.let { GenaAppAnalytics.SearchHidePlaceCardAdType.DISCOUNT }
            ?: info.geoProduct?.textAdvertisement?.let { GenaAppAnalytics.SearchHidePlaceCardAdType.ADVERTISEMENT }
        GenaAppAnalytics.logSearchHidePlaceCard(source,
            state,
            info.details.permalink,
            info.details.oid,
            searchListIndex,
            info.geoProduct != null,
            adType)
    }

    /**
     * Position in the search list the card was opened from; 0 when opened from any other source,
     * so it matches the first result.
     */
    private val searchListIndex: Int
        get() {
            val list = cardOpenSource as? CardOpenSource.SearchList
            return list?.index ?: 0
        }

    enum class CloseAction {
        HARDWARE_BACK,
        SWIPE,
        CLOSE,
        EDIT_SEARCH
    }
}
