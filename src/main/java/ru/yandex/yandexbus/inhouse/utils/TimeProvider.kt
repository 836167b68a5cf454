/*
 * Exposes the default time zone and the system clock through an object whose methods Java also
 * calls as statics.
 */
package ru.yandex.yandexbus.inhouse.utils

import java.util.TimeZone

object TimeProvider {

    @JvmStatic
    fun getDefaultTimeZone(): TimeZone {
        return TimeZone.getDefault()
    }

    @JvmStatic
    fun getCurrentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
