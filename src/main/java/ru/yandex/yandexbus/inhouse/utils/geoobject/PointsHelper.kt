/*
 * Checks whether a point matches any candidate, comparing latitude and longitude each with
 * MathU.nearlyEqualDouble; an empty list gives false.
 */
package ru.yandex.yandexbus.inhouse.utils.geoobject

import ru.yandex.yandexbus.inhouse.geometry.Point
import ru.yandex.yandexbus.inhouse.utils.MathU

object PointsHelper {

    fun containsPoint(point: Point, candidates: List<Point>): Boolean {
        return candidates.any {
            MathU.nearlyEqualDouble(point.latitude, it.latitude) && MathU.nearlyEqualDouble(point.longitude, it.longitude)
        }
    }

}
