/*
 * Checks whether a Calendar's time of day falls inside a daily window. The start is included and
 * the end is excluded. Bounds are built on the value's own date and time zone, so the date itself
 * never matters.
 */
package ru.yandex.yandexbus.inhouse.utils

import java.util.Calendar

/**
 * This class represents a daily time interval.
 * To determine if given time belongs to this range, call [DaytimeRange.contains] method.
 */
class DaytimeRange(val startHour: Int, val startMinute: Int = 0, val endHour: Int, val endMinute: Int = 0) {

    /**
     * An equal start and end counts as crossing. For 22:00–06:00 this is true. For 10:00–10:00 the
     * two halves [00:00,10:00) and [10:00,24:00) together cover the whole day.
     */
    private val crossesMidnight = startHour > endHour
            || (startHour == endHour && startMinute >= endMinute)

    init {
        require(startHour in 0..23)
        require(startMinute in 0..59)
        require(endHour in 0..23)
        require(endMinute in 0..59)
    }

    operator fun contains(value: Calendar): Boolean {
        // The window is split into [00:00, end) and [start, next midnight). For 22:00–06:00, a
        // value of 23:30 matches the second half, 05:59 matches the first, and 06:00 matches
        // neither.
        if (crossesMidnight) {
            val startOfDay = value.atTime(0, 0)
            val beforeStartOfNextDay = value.atTime(0, 0).apply {
                add(Calendar.DAY_OF_MONTH, 1)
            }

            val start1 = startOfDay
            val end1 = value.atTime(endHour, endMinute)
            val result1 = value.isBetween(start1, end1)

            val start2 = value.atTime(startHour, startMinute)
            val end2 = beforeStartOfNextDay
            val result2 = value.isBetween(start2, end2)

            return result1 || result2
        } else {
            // For 09:00–17:00, 09:00 is inside and 17:00 is outside.
            val start = value.atTime(startHour, startMinute)
            val end = value.atTime(endHour, endMinute)
            return value.isBetween(start, end)
        }
    }

}
