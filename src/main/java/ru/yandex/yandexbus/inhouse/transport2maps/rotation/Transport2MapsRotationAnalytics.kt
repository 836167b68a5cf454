/*
 * Gives rotation analytics whether the maps app is installed, checked with the held context, and a
 * fixed number from 1 to 4 for each rotation step.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.rotation

import android.content.Context
import ru.yandex.yandexbus.inhouse.ymaps.YMapsNavigatorHelper

class Transport2MapsRotationAnalytics(private val context: Context) {

    fun isNavigatorInstalled(): Boolean = YMapsNavigatorHelper.isMapsInstalled(context)

    companion object {

        @JvmStatic
        fun stepNumber(step: Transport2MapsRotationStep): Int {
            // The when is exhaustive, so adding a step without a number here will not compile.
            return when (step) {
                Transport2MapsRotationStep.VARIATION_1 -> 1
                Transport2MapsRotationStep.VARIATION_2 -> 2
                Transport2MapsRotationStep.VARIATION_3 -> 3
                Transport2MapsRotationStep.FEEDBACK -> 4
            }
        }
    }
}
