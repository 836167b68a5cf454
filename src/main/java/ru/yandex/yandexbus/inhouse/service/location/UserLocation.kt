/*
 * Value type for a published position, where accuracy and azimuth are optional. Equality, hashing
 * and toString go through the mapkit Point helpers for the position and compare or print the other
 * two fields directly.
 */
package ru.yandex.yandexbus.inhouse.service.location

import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.extensions.mapkit.dataHashCode
import ru.yandex.yandexbus.inhouse.extensions.mapkit.equalsTo
import ru.yandex.yandexbus.inhouse.extensions.mapkit.realToString

data class UserLocation(val accuracy: Double?, val position: Point, val azimuth: Float?) {
    constructor(position: Point, azimuth: Float?) : this(null, position, azimuth)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UserLocation
        if (accuracy != other.accuracy) return false
        if (!position.equalsTo(other.position)) return false
        if (azimuth != other.azimuth) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields hash to 0, which matches equals treating two nulls as equal.
        var result = accuracy?.hashCode() ?: 0
        result = 31 * result + position.dataHashCode()
        result = 31 * result + (azimuth?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserLocation(accuracy=$accuracy, position=${position.realToString()}, azimuth=$azimuth)"
    }
}
