/*
 * Equality, hashing and center point for MapKit bounding boxes, comparing corners by value through
 * the Point helpers.
 */
package ru.yandex.yandexbus.inhouse.extensions.mapkit

import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point

/**
 * Combines both corner hashes with the multiplier 31, matching what equalsTo compares.
 */
internal fun BoundingBox.dataHashCode(): Int {
    var result = southWest.dataHashCode()
    result = 31 * result + northEast.dataHashCode()
    return result
}

/**
 * A null receiver equals only a null argument.
 */
fun BoundingBox?.equalsTo(other: Any?): Boolean {
    if (this == null) {
        return other == null
    }
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false

    other as BoundingBox
    if (!southWest.equalsTo(other.southWest)) return false
    if (!northEast.equalsTo(other.northEast)) return false

    return true
}

/**
 * Plain averages of the corners, e.g. latitudes 55.0 and 56.0 give 55.5.
 */
val BoundingBox.center: Point
    get() = Point(
            (northEast.latitude + southWest.latitude) / 2,
            (northEast.longitude + southWest.longitude) / 2
    )
