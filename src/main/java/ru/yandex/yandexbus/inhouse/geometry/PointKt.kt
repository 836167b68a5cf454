/*
 * Converts between the app's Point and MapKit's point type, and builds on that conversion for
 * distances and route request waypoints.
 */
@file:JvmName("PointKt")

package ru.yandex.yandexbus.inhouse.geometry

import com.yandex.mapkit.RequestPoint
import com.yandex.mapkit.RequestPointType
import com.yandex.mapkit.geometry.Geo
import com.yandex.mapkit.geometry.Point as MKPoint

fun MKPoint.toDataClass() = Point(latitude, longitude)

fun Point.toMapkitPoint() = MKPoint(latitude, longitude)

/**
 * Both points are converted first, then measured by MapKit's Geo.distance.
 */
fun Point.distanceInMeters(other: Point) = Geo.distance(toMapkitPoint(), other.toMapkitPoint())

fun Point.toRequestPoint(): RequestPoint {
    return RequestPoint(toMapkitPoint(), RequestPointType.WAYPOINT, "")
}

fun Point.toMapkit() = toMapkitPoint()
