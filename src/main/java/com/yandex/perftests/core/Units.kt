/*
 * Lists measurement units, each paired with a short text label.
 */
package com.yandex.perftests.core

enum class Units(private val repr: String) {
    MILLISECONDS("ms"),
    MICROSECONDS("us"),
    NANOSECONDS("ns"),
    BYTES("bytes"),
    FPS("fps"),
    TICKS("ticks"),
    COUNT("count")
}
