/*
 * Extension helpers for MapKit points: geodesic distance, exact coordinate equality and hashing,
 * text formatting, and conversion to pairs, pin URIs and waypoint request points. distanceTo and
 * distance both delegate to distanceInMeters, and pointToString delegates to realToString. The
 * JvmName annotation fixes the class name Java callers see.
 */
@file:JvmName("PointKt")

package ru.yandex.yandexbus.inhouse.extensions.mapkit

import com.yandex.mapkit.RequestPoint
import com.yandex.mapkit.RequestPointType
import com.yandex.mapkit.geometry.Geo
import com.yandex.mapkit.geometry.Point
import java.util.Locale

fun Point.distanceInMeters(other: Point): Double {
    return Geo.distance(this, other)
}

infix fun Point?.equalsTo(other: Point?): Boolean {
    if (this == null) {
        return other == null
    }
    if (this === other) return true
    if (other == null) return false

    // Exact double comparison on both coordinates, consistent with dataHashCode.
    return other.latitude == this.latitude && other.longitude == this.longitude
}

internal fun Point.dataHashCode(): Int {
    var result = latitude.hashCode()
    result = 31 * result + longitude.hashCode()
    return result
}

/**
 * US locale keeps a dot as the decimal separator; 55.75, 37.6 prints as 55.75000,37.60000.
 */
fun Point.realToString(): String = String.format(Locale.US, "%.5f,%.5f", latitude, longitude)

fun Point.toPair(): Pair<Double, Double> = latitude to longitude

fun Point.pinUri(): String {
    val lon = String.format(Locale.ENGLISH, "%.6f", longitude)
    val lat = String.format(Locale.ENGLISH, "%.6f", latitude)
    // Longitude comes first, and %2C is the URL-encoded comma between the two values.
    return "ymapsbm1://pin?ll=$lon%2C$lat"
}

fun Point.toRequestPoint(): RequestPoint = RequestPoint(this, RequestPointType.WAYPOINT, "")

fun Point.distanceTo(other: Point): Double = distanceInMeters(other)

fun Point.distance(other: Point): Double = distanceInMeters(other)

fun pointToString(point: Point): String = point.realToString()
