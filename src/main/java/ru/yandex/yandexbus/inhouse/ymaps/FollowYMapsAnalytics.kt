/*
 * Logs banner card appear and go-to-maps events, each tagged with whether the maps app is
 * installed, checked again through YMapsNavigatorHelper for every event.
 */
package ru.yandex.yandexbus.inhouse.ymaps

import android.content.Context

import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.M

class FollowYMapsAnalytics(private val context: Context) {

    fun trackAppear(card: GenaAppAnalytics.BustomapsCardCard) {
        M.logBustomapsCard(GenaAppAnalytics.BustomapsCardAction.APPEAR, card, isNavigatorInstalled())
    }

    fun trackGotoMaps(card: GenaAppAnalytics.BustomapsCardCard) {
        M.logBustomapsCard(GenaAppAnalytics.BustomapsCardAction.GOTOMAPS, card, isNavigatorInstalled())
    }

    private fun isNavigatorInstalled(): Boolean {
        return YMapsNavigatorHelper.isMapsInstalled(context)
    }

}
