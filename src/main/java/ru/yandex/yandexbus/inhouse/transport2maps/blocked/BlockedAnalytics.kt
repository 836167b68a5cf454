/*
 * Tells analytics whether the maps app is installed, asking YMapsNavigatorHelper with the held
 * context.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.blocked

import android.content.Context
import ru.yandex.yandexbus.inhouse.ymaps.YMapsNavigatorHelper

class BlockedAnalytics(private val context: Context) {

    internal fun isMapsInstalled() = YMapsNavigatorHelper.isMapsInstalled(context)
}
