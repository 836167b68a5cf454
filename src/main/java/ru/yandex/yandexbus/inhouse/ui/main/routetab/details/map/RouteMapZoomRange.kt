/*
 * Each band's end is the next band's start, so the bands cover zoom 0 upward with no gaps. Which
 * band a shared bound such as 13.5 belongs to depends on how Range tests membership.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map

import ru.yandex.yandexbus.inhouse.map.Range

/**
 * Zoom bands of the route map, from the city view (INFO) to the closest one (BIG). Stops, addresses
 * and route lines change their icons and widths from band to band. The bounds match the
 * underground icon bands of UndergroundIconProvider.createIcon.
 */
enum class RouteMapZoomRange(override val start: Float, override val end: Float) : Range {
    INFO(0f, 13.5f),
    SMALL(13.5f, 15.5f),
    MEDIUM(15.5f, 16.5f),
    /**
     * Float.MAX_VALUE leaves BIG open-ended, so any zoom past 16.5 still finds a band.
     */
    BIG(16.5f, Float.MAX_VALUE);

    /**
     * The zoom that UndergroundIconProvider.createIcon draws this band's underground icon for.
     */
    val undergroundIconSize: Float
        get() = start
}
