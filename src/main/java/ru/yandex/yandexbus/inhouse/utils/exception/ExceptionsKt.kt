@file:JvmName("ExceptionsKt")

package ru.yandex.yandexbus.inhouse.utils.exception

/**
 * Matches the message text case-insensitively; a null message gives false.
 */
fun IllegalStateException.isAfterSaveInstanceStateError()
    = this.message?.contains("Can not perform this action after onSaveInstanceState", true) ?: false

/**
 * A fragment transaction refused after the state was saved: nothing is lost by skipping it.
 */
fun IllegalStateException.isIgnorable() = isAfterSaveInstanceStateError()
