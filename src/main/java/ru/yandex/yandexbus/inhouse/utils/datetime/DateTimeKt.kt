/*
 * Rounds the UTC minute down to a multiple of five and keeps the seconds, milliseconds and offset.
 * For example, 10:37:42 becomes 10:35:42.
 */
package ru.yandex.yandexbus.inhouse.utils.datetime

import java.util.Calendar

fun DateTime.floorTo5Min(): DateTime {
    val cal = utcCalendar
    val minute = cal.get(Calendar.MINUTE)
    cal.set(Calendar.MINUTE, minute - minute % 5)
    return DateTime(cal.timeInMillis, timeZoneOffsetMillis)
}
