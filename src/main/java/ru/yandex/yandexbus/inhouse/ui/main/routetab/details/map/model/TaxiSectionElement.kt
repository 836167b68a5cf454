/*
 * Describes one taxi section as a subpolyline of a route polyline, with its index among the
 * sections. Equality compares geometry only, and a cached hash from the same geometry screens out
 * most unequal pairs first.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model

import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.geometry.Subpolyline

import ru.yandex.yandexbus.inhouse.extensions.mapkit.dataHashCode
import ru.yandex.yandexbus.inhouse.extensions.mapkit.equalsTo

class TaxiSectionElement(val polyline: Polyline,
                         val subpolyline: Subpolyline,
                         val positionInRoute: Int,
                         val sectionsSize: Int) : RouteElement() {

    /**
     * Computed on first use and then reused by both hashCode and equals.
     */
    private val computedHashCode by lazy {
        return@lazy 31 * polyline.dataHashCode() + subpolyline.dataHashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes, so an instance of a subclass never equals an instance of this
        // class.
        if (javaClass != other?.javaClass) return false

        other as TaxiSectionElement

        // Elements with different hashes cannot be equal, so this skips the full geometry
        // comparison for them.
        if (computedHashCode != other.computedHashCode) return false
        // positionInRoute and sectionsSize play no part in equality, so elements that differ only in indices
        // compare equal.
        if (polyline.equalsTo(other.polyline) && subpolyline.equalsTo(other.subpolyline)) return true

        return false
    }

    override fun hashCode() = computedHashCode
}
