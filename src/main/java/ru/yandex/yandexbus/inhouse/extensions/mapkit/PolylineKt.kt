/*
 * Length, hashing and point-wise equality for MapKit polylines, reusing the Point helpers so that
 * polylines with the same vertices in the same order compare equal and hash alike.
 */
package ru.yandex.yandexbus.inhouse.extensions.mapkit

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.geometry.PolylinePosition
import com.yandex.mapkit.geometry.Subpolyline
import com.yandex.mapkit.geometry.SubpolylineHelper

fun Polyline.computeDistanceMeters(): Double {
    // Spans from the start of segment 0 to the end of the last segment, index size minus 2; four
    // points give segments 0 to 2.
    return SubpolylineHelper.subpolylineLength(this, Subpolyline(
            PolylinePosition(0, 0.0), PolylinePosition(points.size - 2, 1.0)))
}

internal fun Polyline.dataHashCode(): Int {
    var result = 1
    for (point: Point? in points) {
        result = 31 * result + (point?.dataHashCode() ?: 0)
    }
    return result
}

fun Polyline.equalsTo(other: Any?): Boolean {
    if (this === other) return true
    if (other === null || javaClass != other.javaClass) return false

    other as Polyline
    // Sizes are checked first, so the loop below compares every pair of points.
    if (points.size != other.points.size) return false
    val points1 = points.listIterator()
    val points2 = other.points.listIterator()
    while (points1.hasNext() && points2.hasNext()) {
        if (!points1.next().equalsTo(points2.next())) return false
    }
    return true
}
