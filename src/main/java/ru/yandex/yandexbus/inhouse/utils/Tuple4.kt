/*
 * Immutable holder for four values with generated equality, copy and destructuring.
 */
package ru.yandex.yandexbus.inhouse.utils

data class Tuple4<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
)
