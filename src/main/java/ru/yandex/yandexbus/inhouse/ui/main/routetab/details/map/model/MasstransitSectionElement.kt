/*
 * Identifies one masstransit section by its polyline and subpolyline geometry. Its position fields
 * are used for layering, not for identity.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model

import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.geometry.Subpolyline

import ru.yandex.yandexbus.inhouse.extensions.mapkit.dataHashCode
import ru.yandex.yandexbus.inhouse.extensions.mapkit.equalsTo

class MasstransitSectionElement(
        internal val polyline: Polyline,
        val subpolyline: Subpolyline,
        val positionInRoute: Int,
        val sectionsSize: Int
) : RouteElement() {

    /**
     * Computed on first use and then cached, because the geometry is read only.
     */
    private val computedHashCode by lazy {
        polyline.dataHashCode() * 31 + subpolyline.dataHashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as MasstransitSectionElement

        // Unequal cached hashes reject cheaply. Equal hashes can still collide, so the full
        // geometry check below is still required.
        if (computedHashCode != other.computedHashCode) return false

        if (!polyline.equalsTo(other.polyline)) return false
        if (!subpolyline.equalsTo(other.subpolyline)) return false

        return true
    }

    override fun hashCode() = computedHashCode
}
