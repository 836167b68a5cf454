/*
 * Pairs an amount with a TimeUnit. millis is computed at construction, so 2 SECONDS gives 2000.
 */
package ru.yandex.yandexbus.inhouse.utils

import java.util.concurrent.TimeUnit

data class Duration(val value: Long, val unit: TimeUnit) {

    private val millis = unit.toMillis(value)
}
