/*
 * Supplies values for showcase analytics events: whether the maps app is installed, checked again
 * on each read, and how card states map to logged states.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.showcase.card

import android.content.Context
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.ymaps.YMapsNavigatorHelper

class Transport2MapsShowcaseAnalytics(
    private val context: Context
) {

    internal val isNavigatorAvailable: Boolean
        get() = YMapsNavigatorHelper.isMapsInstalled(context)

    companion object {
        fun toAnalyticsState(cardState: ShowcaseCardContract.CardState): GenaAppAnalytics.ShowcaseGotomapsState {
            return when (cardState) {
                // Only EXPANDED logs as LARGE; OPEN and SUMMARY both log as DEFAULT.
                ShowcaseCardContract.CardState.EXPANDED -> GenaAppAnalytics.ShowcaseGotomapsState.LARGE
                else -> GenaAppAnalytics.ShowcaseGotomapsState.DEFAULT
            }
        }
    }
}
