/*
 * Turns a non-negative distance in metres into short text in the default locale.
 */
package ru.yandex.yandexbus.inhouse.utils

import android.content.res.Resources
import java.util.Locale
import ru.yandex.yandexbus.R

object DistanceFormatter {

    fun format(res: Resources, d: Double): String {
        // A negative distance throws IllegalArgumentException.
        require(d >= 0)

        val sb = StringBuilder()

        // For example, 1500.4 gives "1500" plus the metres unit, and 2500 gives "2.5" plus the
        // kilometres unit. 1999.6 rounds to "2000" metres. The decimal mark follows the default
        // locale.
        if (d < 2000) {
            sb.append(String.format(Locale.getDefault(), "%.0f", d))
            sb.append(' ')
            sb.append(res.getString(R.string.units_metres_short))
        } else {
            sb.append(String.format(Locale.getDefault(), "%.1f", d / 1000.0))
            sb.append(' ')
            sb.append(res.getString(R.string.units_kilometres_short))
        }

        return sb.toString()
    }
}
