/*
 * Reports whether the Maps app is installed, the flag sent with the presenter's countdown events.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.timer

import android.content.Context
import ru.yandex.yandexbus.inhouse.ymaps.YMapsNavigatorHelper

class TimerAnalytics(private val context: Context) {

    fun isNavigatorAvailable(): Boolean = YMapsNavigatorHelper.isMapsInstalled(context)
}
