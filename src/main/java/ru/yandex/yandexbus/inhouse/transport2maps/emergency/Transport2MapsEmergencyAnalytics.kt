/*
 * Reports whether the maps app is installed, checked anew on each call.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.emergency

import android.content.Context

import ru.yandex.yandexbus.inhouse.ymaps.YMapsNavigatorHelper

class Transport2MapsEmergencyAnalytics(private val context: Context) {

    fun hasNavigator() = YMapsNavigatorHelper.isMapsInstalled(context)
}
