/*
 * Reports whether the maps app is installed, asking YMapsNavigatorHelper with the held Context on
 * each read.
 */
package ru.yandex.yandexbus.inhouse.blocking

import android.content.Context

import ru.yandex.yandexbus.inhouse.ymaps.YMapsNavigatorHelper

class BlockingAnalytics(private val context: Context) {

    val isNavigatorAvailable: Boolean
        get() = YMapsNavigatorHelper.isMapsInstalled(context)

}
