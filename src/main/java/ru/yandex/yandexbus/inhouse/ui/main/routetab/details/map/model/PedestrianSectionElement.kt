/*
 * Identifies one pedestrian section by its polyline alone. positionInRoute and sectionsSize are
 * carried along but play no part in equality or hashing.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model

import com.yandex.mapkit.geometry.Polyline

import ru.yandex.yandexbus.inhouse.extensions.mapkit.dataHashCode
import ru.yandex.yandexbus.inhouse.extensions.mapkit.equalsTo

class PedestrianSectionElement(
        val polyline: Polyline,
        val positionInRoute: Int,
        val sectionsSize: Int
) : RouteElement() {

    /**
     * Computed once on first use from the polyline data.
     */
    private val computedHashCode by lazy { polyline.dataHashCode() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as PedestrianSectionElement
        // A hash mismatch rejects early, and equalsTo settles any collision.
        if (computedHashCode != other.computedHashCode) return false

        return polyline.equalsTo(other.polyline)
    }

    override fun hashCode() = computedHashCode

    override fun toString(): String {
        return "PedestrianSectionElement(polyline=$polyline, positionInRoute=$positionInRoute, sectionsSize=$sectionsSize)"
    }

}
