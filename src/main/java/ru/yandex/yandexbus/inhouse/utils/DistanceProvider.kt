/*
 * Gives the distance in metres between two map points by passing the call to
 * Point.distanceInMeters.
 */
package ru.yandex.yandexbus.inhouse.utils

import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.extensions.mapkit.distanceInMeters

object DistanceProvider {

    /**
     * @see Point.distanceInMeters
     */
    fun distance(point1: Point, point2: Point): Double =
            point1.distanceInMeters(point2)

}
