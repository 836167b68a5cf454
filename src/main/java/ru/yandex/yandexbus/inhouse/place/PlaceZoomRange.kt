/*
 * SMALL ends where BIG starts, at zoom 14, and BIG runs up to Float.MAX_VALUE. Zoom 12 therefore
 * falls in SMALL and zoom 17 in BIG.
 */
package ru.yandex.yandexbus.inhouse.place

import ru.yandex.yandexbus.inhouse.map.Range

/**
 * Zoom ranges of the saved places' icons: the smaller icon up to a city-wide view, the bigger one
 * closer in.
 */
enum class PlaceZoomRange(override val start: Float, override val end: Float) : Range {
    SMALL(0f, 14f),
    BIG(14f, Float.MAX_VALUE)
}
