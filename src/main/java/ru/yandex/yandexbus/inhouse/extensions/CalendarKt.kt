/*
 * Calendar extensions that read single fields in the calendar's own zone, plus weekend and
 * same-date checks built from those fields.
 */
package ru.yandex.yandexbus.inhouse.extensions

import java.util.Calendar

fun Calendar.dayOfMonth(): Int = this.get(Calendar.DAY_OF_MONTH)

fun Calendar.month(): Int = this.get(Calendar.MONTH)

fun Calendar.year(): Int = this.get(Calendar.YEAR)

fun Calendar.isWorkDay(): Boolean {
    return when (this.get(Calendar.DAY_OF_WEEK)) {
        Calendar.SATURDAY, Calendar.SUNDAY -> false
        else -> true
    }
}

/**
 * Time of day is ignored; each calendar is read in its own zone.
 */
fun Calendar.isSameDay(other: Calendar): Boolean {
    return this.dayOfMonth() == other.dayOfMonth()
        && this.month() == other.month()
        && this.year() == other.year()
}

val Calendar.hourOfDay: Int
    get() = get(Calendar.HOUR_OF_DAY)

val Calendar.minute: Int
    get() = get(Calendar.MINUTE)
