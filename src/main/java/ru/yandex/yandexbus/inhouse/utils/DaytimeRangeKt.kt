/*
 * Calendar helpers used by DaytimeRange.
 */
package ru.yandex.yandexbus.inhouse.utils

import java.util.Calendar
import ru.yandex.yandexbus.inhouse.extensions.dayOfMonth
import ru.yandex.yandexbus.inhouse.extensions.month
import ru.yandex.yandexbus.inhouse.extensions.year

/**
 * Returns a new calendar with this one's year(), month() and dayOfMonth() in its time zone, at
 * hour:minute. Seconds and milliseconds are zeroed, so bounds fall on exact minutes.
 */
fun Calendar.atTime(hour: Int, minute: Int): Calendar {
    val result = Calendar.getInstance(timeZone)
    result.set(year(), month(), dayOfMonth(), hour, minute, 0)
    result.set(Calendar.MILLISECOND, 0)
    return result
}

/**
 * A half-open test on Calendar's compareTo: start is included, end is not.
 */
fun Calendar.isBetween(start: Calendar, end: Calendar) =
        this >= start && this < end
