/*
 * Formats epoch milliseconds with a SimpleDateFormat fixed to one pattern, time zone and locale.
 * The public constructor uses the device defaults read at construction time.
 */
package ru.yandex.yandexbus.inhouse.utils.datetime

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class DateFormat private constructor(pattern: String, private val timeZone: TimeZone, locale: Locale) {

    private val formatter: SimpleDateFormat = SimpleDateFormat(pattern, locale).apply {
        timeZone = this@DateFormat.timeZone
    }

    constructor(pattern: String) : this(pattern, TimeZone.getDefault(), Locale.getDefault())

    fun format(millis: Long): String {
        // SimpleDateFormat keeps mutable internal state, so each call locks on the formatter,
        // which lets one instance be shared across threads.
        synchronized(formatter) {
            return formatter.format(millis)
        }
    }

    /**
     * Only utcMillis is used. The formatter's own zone, not the DateTime's offset, decides the
     * displayed wall time.
     */
    fun format(dateTime: DateTime): String = format(dateTime.utcMillis)
}
