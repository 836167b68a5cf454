/*
 * Translates organization card events (shown, expanded, collapsed, hidden and user actions) into
 * GenaAppAnalytics log calls. Each method takes the business summary, search metadata and geo
 * product from an OrganizationInfo. How, and from where, the card was opened comes from the
 * CardOpenSource given at construction. Shared helpers derive the list position, the first
 * category, the advertisement type and the route type. The two open-source names are converted by
 * name into whichever enum each log call expects.
 */
package ru.yandex.yandexbus.inhouse.organization.card

import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.RouteType
import ru.yandex.yandexbus.inhouse.organization.card.model.OrganizationInfo
import ru.yandex.yandexbus.inhouse.organization.card.view.OrganizationBadge
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteVariants
import ru.yandex.yandexbus.inhouse.search.GeoProduct
import ru.yandex.yandexbus.inhouse.utils.analytics.CardOpenSource
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

class OrganizationCardAnalyticsSender(private val cardOpenSource: CardOpenSource) {

    /**
     * Maps the close gesture and the card size to analytics constants, and unlike the other events
     * it sends no title, URI or category.
     */
    fun sendPlaceCardHidden(info: OrganizationInfo, closeAction: CloseAction, isFull: Boolean) {
        val source = when (closeAction) {
            CloseAction.HARDWARE_BACK -> GenaAppAnalytics.SearchHidePlaceCardAction.SYSBACK
            CloseAction.SWIPE -> GenaAppAnalytics.SearchHidePlaceCardAction.SWIPE
            CloseAction.CLOSE -> GenaAppAnalytics.SearchHidePlaceCardAction.CLOSE
            CloseAction.EDIT_SEARCH -> GenaAppAnalytics.SearchHidePlaceCardAction.TAP_INPUT
        }
        val state = if (isFull) GenaAppAnalytics.SearchHidePlaceCardState.FULL else GenaAppAnalytics.SearchHidePlaceCardState.MINI
        val geoProduct: GeoProduct? = info.geoProduct
        // Promo wins, so with both a promo and a text ad present this gives DISCOUNT, and with
        // neither it is null.
        val adType = geoProduct?.promo?.let { GenaAppAnalytics.SearchHidePlaceCardAdType.DISCOUNT }
            ?: info.geoProduct?.textAdvertisement?.let { GenaAppAnalytics.SearchHidePlaceCardAdType.ADVERTISEMENT }
        GenaAppAnalytics.logSearchHidePlaceCard(source,
            state,
            info.searchMetadata.reqId,
            info.searchMetadata.logId,
            searchListIndex,
            info.geoProduct != null,
            adType)
    }

    /**
     * Recomputed on each read, and 0 when the card was not opened from the search list, for
     * example when it was opened from the map.
     */
    private val searchListIndex: Int
        get() {
            val list = cardOpenSource as? CardOpenSource.SearchList
            return list?.searchPosition ?: 0
        }

    /** The name of the enum constant for how the card was opened, shared by the show and open-view events. */
    private val actionName = when (cardOpenSource) {
        is CardOpenSource.Auto -> "AUTO"
        is CardOpenSource.SearchList -> "LIST"
        is CardOpenSource.Map -> "MAP"
    }

    /**
     * Computed once at construction, and POI_ROUTE_SCREEN is reported under the name ROUTE rather
     * than its own name.
     */
    private val sourceName = when (cardOpenSource.getSource()) {
        CardOpenSource.Source.SEARCH -> "SEARCH"
        CardOpenSource.Source.POI -> "POI"
        CardOpenSource.Source.POI_ROUTE_SCREEN -> "ROUTE"
    }

    /** A promo outranks a text advertisement, as in sendPlaceCardHidden. */
    private inline fun <reified T : Enum<T>> adType(info: OrganizationInfo): T? = when {
        // T is inferred from the parameter type of the log call, so one helper serves each event's
        // own ad-type enum, and enumValueOf throws IllegalArgumentException if that enum lacks the
        // name.
        info.geoProduct?.promo != null -> enumValueOf<T>("DISCOUNT")
        info.geoProduct?.textAdvertisement != null -> enumValueOf<T>("ADVERTISEMENT")
        else -> null
    }

    /**
     * A null route, or any route type other than the three listed, gives null, while for example a
     * MASSTRANSIT route becomes the constant named TRANSIT.
     */
    private inline fun <reified T : Enum<T>> routeType(route: RouteModel?): T? = when (route?.routeType) {
        RouteType.MASSTRANSIT -> enumValueOf<T>("TRANSIT")
        RouteType.PEDESTRIAN -> enumValueOf<T>("PEDESTRIAN")
        RouteType.TAXI -> enumValueOf<T>("TAXI")
        else -> null
    }

    /**
     * Name of the first category, or null when the categories list is empty.
     */
    private fun OrganizationInfo.category() = businessSummary.categories.firstOrNull()?.name

    /**
     * actionName and sourceName are converted by name into the enums this call expects, so those
     * enums must contain the names the two properties can produce.
     */
    fun sendPlaceCardShown(info: OrganizationInfo) = with(info) {
        GenaAppAnalytics.logSearchShowPlaceCard(false, category(), businessSummary.title, businessSummary.uri, searchMetadata.reqId,
                searchListIndex, enumValueOf(actionName), enumValueOf(sourceName), geoProduct != null, adType(info),
                when (badge) {
                    OrganizationBadge.GEO_PRODUCT -> GenaAppAnalytics.SearchShowPlaceCardBadgeType.PRIORITY
                    OrganizationBadge.VERIFIED_OWNER -> GenaAppAnalytics.SearchShowPlaceCardBadgeType.VERIFIED
                    // A card with no badge reports a null badge type.
                    null -> null
                }, searchMetadata.logId)
    }

    /**
     * Also reports the route type, which is null without a route, and how many pictures the
     * organization has.
     */
    fun sendPlaceCardExpanded(info: OrganizationInfo, route: RouteModel?) = with(info) {
        GenaAppAnalytics.logSearchOpenPlaceView(category(), businessSummary.title, businessSummary.uri, searchMetadata.reqId,
                searchListIndex, enumValueOf(actionName), enumValueOf(sourceName), geoProduct != null, adType(info),
                routeType(route), searchMetadata.logId, organizationPictures.pictures.size)
    }

    fun sendPlaceCardCollapsed(info: OrganizationInfo) = with(info) {
        GenaAppAnalytics.logSearchHidePlaceView(businessSummary.uri, businessSummary.title, category(), searchMetadata.reqId,
                searchMetadata.logId, searchListIndex, geoProduct != null, adType(info))
    }

    fun logPlaceVerifiedOwnerAction(info: OrganizationInfo) = with(info) {
        GenaAppAnalytics.logPlaceVerifiedOwner(businessSummary.uri, businessSummary.title, category(), searchMetadata.reqId,
                searchMetadata.logId, searchListIndex, geoProduct != null, adType(info))
    }

    fun sendPlaceOpenSiteAction(url: String, info: OrganizationInfo, source: OrganizationCardContract.Action.Source) = with(info) {
        // Only a CTA source is logged as PLACE_CARD_UP, and every other source is logged as
        // PLACE_CARD_BOTTOM.
        GenaAppAnalytics.logPlaceOpenSite(if (source == OrganizationCardContract.Action.Source.CTA) GenaAppAnalytics.PlaceOpenSiteSource.PLACE_CARD_UP
                else GenaAppAnalytics.PlaceOpenSiteSource.PLACE_CARD_BOTTOM, businessSummary.uri, businessSummary.title, category(),
                searchMetadata.reqId, searchMetadata.logId, searchListIndex, geoProduct != null, adType(info), url)
    }

    fun sendAction(phone: String, info: OrganizationInfo, source: OrganizationCardContract.Action.Source) = with(info) {
        // Uses the same source split as the site action, and adds the phone string that was
        // dialed.
        GenaAppAnalytics.logPlaceMakeCall(if (source == OrganizationCardContract.Action.Source.CTA) GenaAppAnalytics.PlaceMakeCallSource.PLACE_CARD_UP
                else GenaAppAnalytics.PlaceMakeCallSource.PLACE_CARD_BOTTOM, businessSummary.uri, businessSummary.title, category(),
                searchMetadata.reqId, searchMetadata.logId, searchListIndex, geoProduct != null, adType(info), phone)
    }

    fun sendCopyInfoAction(info: OrganizationInfo) = with(info) {
        GenaAppAnalytics.logPlaceCopyInfo(businessSummary.uri, businessSummary.title, category(), searchMetadata.reqId,
                searchMetadata.logId, searchListIndex, geoProduct != null, adType(info))
    }

    fun sendTaxiAction(info: OrganizationInfo) = with(info) {
        GenaAppAnalytics.logPlaceCallTaxi(businessSummary.uri, businessSummary.title, category(), searchMetadata.reqId,
                searchMetadata.logId, searchListIndex, geoProduct != null, adType(info))
    }

    /**
     * Route type comes from the first non-bike variant and is null when there is none, and unlike
     * most events no ad fields are sent.
     */
    fun sendMakeRoutesAction(routeVariants: RouteVariants, info: OrganizationInfo, expanded: Boolean) = with(info) {
        GenaAppAnalytics.logPlaceMakeRoute(false, category(), businessSummary.title, businessSummary.uri,
                if (expanded) GenaAppAnalytics.PlaceMakeRouteState.FULL else GenaAppAnalytics.PlaceMakeRouteState.MINI,
                routeType(routeVariants.nonBikeRoutes.firstOrNull()), searchMetadata.reqId, searchMetadata.logId, searchListIndex)
    }

    /**
     * The ad type comes first in the arguments here, and it is null when there is no geo product
     * or the product has neither a promo nor a text advertisement.
     */
    fun sendOpenAdvPromoAction(info: OrganizationInfo) = with(info) {
        GenaAppAnalytics.logPlaceOpenAdvPromoDetails(adType(info), businessSummary.uri, businessSummary.title, category(),
                searchMetadata.reqId, searchMetadata.logId, searchListIndex, geoProduct != null)
    }

    /**
     * How a card was dismissed, and each constant maps to one SearchHidePlaceCardAction in
     * sendPlaceCardHidden.
     */
    enum class CloseAction {
        HARDWARE_BACK,
        SWIPE,
        CLOSE,
        EDIT_SEARCH
    }
}
