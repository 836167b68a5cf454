/*
 * Converts a MapKit time to DateTime, treating both value and tzOffset as seconds and passing them
 * on as milliseconds.
 */
package ru.yandex.yandexbus.inhouse.extensions.mapkit

import com.yandex.mapkit.Time
import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime
import java.util.concurrent.TimeUnit

fun Time.toDateTime(): DateTime {
    return DateTime(TimeUnit.SECONDS.toMillis(value),
            TimeUnit.SECONDS.toMillis(tzOffset.toLong()))
}
