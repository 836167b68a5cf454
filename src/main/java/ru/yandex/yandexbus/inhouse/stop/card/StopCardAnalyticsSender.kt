package ru.yandex.yandexbus.inhouse.stop.card

import android.content.res.Resources

import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiOperator
import ru.yandex.yandexbus.inhouse.stop.StopModel
import ru.yandex.yandexbus.inhouse.stop.card.taxi.RideSuggest
import ru.yandex.yandexbus.inhouse.stop.card.taxi.TaxiOnStopCard
import ru.yandex.yandexbus.inhouse.stop.card.taxi.TaxiRideSuggestHelper
import ru.yandex.yandexbus.inhouse.taxi.CostFormat
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.TaxiAppAvailabilityChecker
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

/**
 * Sends stop card analytics events; instance methods need the stop and resources, while close,
 * back and swipe events go through the companion.
 */
class StopCardAnalyticsSender constructor(
        val stopModel: StopModel,
        val userManager: UserManager,
        private val taxiAppAvailabilityChecker: TaxiAppAvailabilityChecker,
        private val resources: Resources) {
    internal var lastRideId : Long? = null
    /**
     * The taxi enum, the action and the design are all derived from the ride and the card data;
     * only the button text comes from the caller.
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
                when (data.taxi) {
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
     * Yields a price only for the new design when the ride has a cost; every other case, including
     * a null cost, gives an empty string, never null.
     */
    internal fun getTaxiPriceText(ride: Ride, data: StopCardEvent.Data) =
        if (data.taxi is TaxiOnStopCard.NewDesign) {
            val cost = ride.costEstimate
            if (cost != null) CostFormat.formatPriceText(resources, cost) else null
        } else {
            ""
        } ?: ""

    /**
     * Joins name and time with one space, e.g. "Name 5 min"; an empty time leaves just the name,
     * with no trailing space.
     */
    internal fun formatSuggest(suggest: RideSuggest): String {
        val name = TaxiRideSuggestHelper.formatName(resources, suggest)
        val time = TaxiRideSuggestHelper.formatTime(resources, suggest)
        return when {
            time.isNotEmpty() -> "$name $time"
            else -> name
        }
    }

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
            analyticsSender.sendStopTapTaxi(ride, data, "")
        }

        // -1 when there are no taxi rides to show
        @JvmStatic
        fun getCarouselCount(data: StopCardEvent.Data): Int =
                when {
                    data.hasSingleRide() -> 1
                    data.taxi.rides.isEmpty() -> -1
                    else -> data.stopInfo.tags.size + 1
                }

        @JvmStatic
        fun getRideIntId(ride: Ride) =
                ride.id?.toInt() ?: -1
    }
}
