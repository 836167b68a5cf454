/*
 * Turns stop-card user actions into analytics events. Public methods read the stop model, the
 * card's event data and the tapped ride, bookmark or promo, map them to the analytics enums and
 * call GenaAppAnalytics log methods. Taxi tap and show events share getCarouselCount,
 * getTaxiPriceText and getRideIntId, so both report the same values. Bookmark and promo events
 * first wait for the first user from UserManager, then log from closure classes that also report
 * whether the user is authorized. The back and close events are static and need no instance.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import android.content.res.Resources

import ru.yandex.yandexbus.inhouse.ads.PromoAdInteractor
import ru.yandex.yandexbus.inhouse.model.EstimatedArrival
import ru.yandex.yandexbus.inhouse.model.PeriodicArrival
import ru.yandex.yandexbus.inhouse.model.ScheduleArrival
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiOperator
import ru.yandex.yandexbus.inhouse.stop.StopModel
import ru.yandex.yandexbus.inhouse.stop.card.taxi.RideSuggest
import ru.yandex.yandexbus.inhouse.stop.card.taxi.TaxiOnStopCard
import ru.yandex.yandexbus.inhouse.stop.card.taxi.TaxiRideSuggestHelper
import ru.yandex.yandexbus.inhouse.stop.card.taxi.TaxiRideSuggestListEvent
import ru.yandex.yandexbus.inhouse.taxi.CostFormat
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.TaxiAppAvailabilityChecker
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import java.util.Locale

class StopCardAnalyticsSender constructor(
        val stopModel: StopModel,
        val userManager: UserManager,
        private val taxiAppAvailabilityChecker: TaxiAppAvailabilityChecker,
        private val resources: Resources) {
    internal var lastRideId : Long? = null
    /**
     * The operator when must cover every TaxiOperator value, so a new operator needs a branch here
     * and in cardExpanded. The action is OPEN_TAXI when the operator's app is available, else
     * INSTALL_APP. The design is PRICE_AND_WAITTIME for NewDesign, CAROUSEL for Carousel, and
     * ONLY_WAITTIME for any other card.
     */
    fun sendStopTapTaxi(ride: Ride, data: StopCardEvent.Data, suggestButtonText: String) {
        GenaAppAnalytics.logStopTapTaxi(
                when (ride.taxiOperator) {
                    TaxiOperator.YA_TAXI -> GenaAppAnalytics.StopTapTaxiTaxi.YANDEX
                    TaxiOperator.UBER -> GenaAppAnalytics.StopTapTaxiTaxi.UBER
                },
                when (taxiAppAvailabilityChecker.isAvailable(ride.taxiOperator)) {
                    true -> GenaAppAnalytics.StopTapTaxiAction.OPEN_TAXI
                    false -> GenaAppAnalytics.StopTapTaxiAction.INSTALL_APP
                },
                stopModel.stopId,
                getCarouselCount(data),
                when (data.taxiOnStopCard) {
                    is TaxiOnStopCard.NewDesign -> GenaAppAnalytics.StopTapTaxiDesign.PRICE_AND_WAITTIME
                    is TaxiOnStopCard.Carousel -> GenaAppAnalytics.StopTapTaxiDesign.CAROUSEL
                    else -> GenaAppAnalytics.StopTapTaxiDesign.ONLY_WAITTIME
                },
                getTaxiPriceText(ride, data),
                getRideIntId(ride),
                suggestButtonText
        )
    }

    /**
     * Only a NewDesign card reports a price, formatted from the ride's cost estimate. A missing
     * cost or any other card gives an empty string, and the trailing elvis turns any null into an
     * empty string too.
     */
    internal fun getTaxiPriceText(ride: Ride, data: StopCardEvent.Data) =
        if (data.taxiOnStopCard is TaxiOnStopCard.NewDesign) {
            val cost = ride.costEstimate
            if (cost != null) CostFormat.formatPriceText(resources, cost) else null
        } else {
            ""
        } ?: ""

    /**
     * Joins the suggestion title and its formatted cost with a space. When the cost text is empty,
     * only the title is returned, with no trailing space.
     */
    internal fun formatSuggest(suggest: RideSuggest): String {
        val name = TaxiRideSuggestHelper.getTitle(resources, suggest)
        val time = TaxiRideSuggestHelper.formatCost(resources, suggest)
        return when {
            time.isNotEmpty() -> "$name $time"
            else -> name
        }
    }

    fun transportBookmarkClicked(info: TransportBookmarkInfo, data: StopCardEvent.Data) {
        // Only the first emitted user is taken, so the event is logged once, after the user is
        // known.
        userManager.users().first().subscribe(StopCardAnalyticsSenderTransportBookmarkClickedClosure(data, info))
    }

    fun promoShown(promo: PromoAdInteractor.PromoAd) {
        // A promo without ad assets is not logged. The locale is read here, at show time, not when
        // the user arrives.
        val assets = promo.ad.adAssets ?: return
        userManager.users().first().subscribe(StopCardAnalyticsSenderPromoShownClosure(promo, assets, Locale.getDefault()))
    }

    fun lineBusTapped(info: TransportBookmarkInfo) = with(info.vehicle) {
        GenaAppAnalytics.logStopTapTransportCard(estimatedVehicleId, lineId, threadId, stopModel.stopId)
    }

    fun taxiTap(ride: Ride, data: StopCardEvent.Data) = sendStopTapTaxi(ride, data, "")

    fun taxiTapped(suggest: RideSuggest, data: StopCardEvent.Data) = sendStopTapTaxi(suggest.ride, data, formatSuggest(suggest))

    /**
     * Hotspot types other than urban, underground and railway are reported as a null type.
     */
    fun feedbackClicked(data: StopCardEvent.Data) = with(data.stopTransport.hotspot) {
        GenaAppAnalytics.logStopReportProblem(id, name, typeOf(type, GenaAppAnalytics.StopReportProblemType::class.java))
    }

    fun scrolledToTaxiSuggest(position: Int) = GenaAppAnalytics.logStopSwitchTaxiCarousel(stopModel.stopId, position)

    // Lines are counted by the kind of arrival they report: predicted, scheduled or by interval.
    fun mapShowStopCard(source: GenaAppAnalytics.MapShowStopCardSource, data: StopCardEvent.Data) = with(data.stopTransport) {
        // Lines whose arrival is none of the three kinds count only in the total. The hotspot name
        // falls back to the stop model's name when null.
        val arrivals = transportBookmarkInfo.map { StopCardAnalyticsSenderMapShowStopCardTypesCountClosure(it.vehicle) }
        GenaAppAnalytics.logMapShowStopCard(source, stopModel.stopId, hotspot.name ?: stopModel.name,
                typeOf(hotspot.type, GenaAppAnalytics.MapShowStopCardType::class.java), stopBookmarked,
                arrivals.count { it is EstimatedArrival }, arrivals.count { it is ScheduleArrival },
                arrivals.count { it is PeriodicArrival }, arrivals.size, getCarouselCount(data))
    }

    // One event for each ride that the expanded card shows.
    fun cardExpanded(source: GenaAppAnalytics.MapShowStopCardSource, data: StopCardEvent.Data) {
        val taxi = data.taxiOnStopCard
        // Variants exist only for a Carousel whose event is TaxiRideSuggestListEvent.Data. Any
        // other card gives an empty list and so an empty variants string.
        val suggests = ((taxi as? TaxiOnStopCard.Carousel)?.event as? TaxiRideSuggestListEvent.Data)?.suggestedRides.orEmpty()
        val variants = suggests.joinToString(", ", transform = StopCardAnalyticsSenderTaxiShownCarouselVariantsClosure(this))
        val design = when (taxi) {
            is TaxiOnStopCard.NewDesign -> GenaAppAnalytics.StopShowTaxiDesign.PRICE_AND_WAITTIME
            is TaxiOnStopCard.Carousel -> GenaAppAnalytics.StopShowTaxiDesign.CAROUSEL
            else -> GenaAppAnalytics.StopShowTaxiDesign.ONLY_WAITTIME
        }
        // Every ride logs the same design and variants; a card with no rides logs nothing.
        for (ride in taxi.rides) {
            val operator = when (StopCardAnalyticsSenderCardExpandedTaxiOperatorsClosure(ride)) {
                TaxiOperator.YA_TAXI -> GenaAppAnalytics.StopShowTaxiTaxi.YANDEX
                TaxiOperator.UBER -> GenaAppAnalytics.StopShowTaxiTaxi.UBER
            }
            GenaAppAnalytics.logStopShowTaxi(stopModel.stopId, getCarouselCount(data), design, getTaxiPriceText(ride, data),
                    getRideIntId(ride), operator, variants)
        }
    }

    // The analytics enums name the hotspot types alike: URBAN, UNDERGROUND and RAILWAY_STATION.
    private fun <E : Enum<E>> typeOf(hotspotType: String?, type: Class<E>): E? =
            mapOf("urban" to "URBAN", "underground" to "UNDERGROUND", "railway" to "RAILWAY_STATION")[hotspotType]
                    ?.let { java.lang.Enum.valueOf(type, it) }

    /**
     * The four back methods differ only in the StopCardBackAction they log.
     */
    companion object {
        @JvmStatic
        fun sendStopCardClose() {
            GenaAppAnalytics.logStopCardBack(GenaAppAnalytics.StopCardBackAction.CLOSE)
        }


        @JvmStatic
        fun sendStopCardBack() {
            GenaAppAnalytics.logStopCardBack(GenaAppAnalytics.StopCardBackAction.BACK)
        }

        @JvmStatic
        fun sendStopCardSysBack() {
            GenaAppAnalytics.logStopCardBack(GenaAppAnalytics.StopCardBackAction.SYSBACK)
        }

        @JvmStatic
        fun sendStopCardSwipe() {
            GenaAppAnalytics.logStopCardBack(GenaAppAnalytics.StopCardBackAction.SWIPE)
        }

        @JvmStatic
        fun sendTaxiTapDefault(analyticsSender: StopCardAnalyticsSender, ride: Ride,
                               data: StopCardEvent.Data) {
            // Logs the same event as taxiTap, with an empty suggest button text.
            analyticsSender.sendStopTapTaxi(ride, data, "")
        }

        // -1 when there are no taxi rides to show
        @JvmStatic
        fun getCarouselCount(data: StopCardEvent.Data): Int =
                when {
                    // This is checked first, so a taxi-on-top card counts 1 even with no rides.
                    // Otherwise, for example, three transport lines with rides give 3 + 1 = 4.
                    data.isTaxiOnTop -> 1
                    data.taxiOnStopCard.rides.isEmpty() -> -1
                    else -> data.stopTransport.transportBookmarkInfo.size + 1
                }

        /**
         * The ride's waiting-time estimate converted with toInt, or -1 when the ride has none.
         */
        @JvmStatic
        fun getRideIntId(ride: Ride) =
                ride.waitingTimeEstimate?.toInt() ?: -1
    }
}
