/*
 * String helpers for fallbacks, case-insensitive prefixes and blank checks.
 */
package ru.yandex.yandexbus.inhouse.extensions

/**
 * Only null or empty falls back; whitespace-only strings are returned as is.
 */
fun String?.nonBlankOr(alternative: String?): String? = if (isNullOrEmpty()) alternative else this

infix fun String.startsWithIgnoreCase(other: String) = this.toLowerCase().startsWith(other.toLowerCase())

fun String?.isNotNullOrBlank(): Boolean = !(this == null || this.isBlank())
