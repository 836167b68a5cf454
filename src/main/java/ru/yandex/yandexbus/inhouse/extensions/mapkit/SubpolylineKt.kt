/*
 * Value equality and hashing for subpolylines, comparing the begin and end positions by segment
 * index and by position within the segment. The position helpers are private, so only these two
 * functions use them.
 */
package ru.yandex.yandexbus.inhouse.extensions.mapkit

import com.yandex.mapkit.geometry.PolylinePosition
import com.yandex.mapkit.geometry.Subpolyline

private fun PolylinePosition.positionHashCode(): Int {
    var result = segmentIndex
    result = 31 * result + segmentPosition.hashCode()
    return result
}

private fun PolylinePosition.positionEquals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false

    other as PolylinePosition
    if (this.segmentIndex != other.segmentIndex) return false
    // Exact double comparison, in line with positionHashCode.
    return this.segmentPosition == other.segmentPosition
}

internal fun Subpolyline.dataHashCode(): Int {
    var result = begin.positionHashCode()
    // Begin and end are combined in order, so swapping them usually changes the hash.
    return 31 * result + end.positionHashCode()
}

fun Subpolyline.equalsTo(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false

    other as Subpolyline
    if (!begin.positionEquals(other.begin)) return false
    if (!end.positionEquals(other.end)) return false

    return true
}
