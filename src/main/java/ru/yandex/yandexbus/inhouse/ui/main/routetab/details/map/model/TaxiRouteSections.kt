/*
 * Groups the taxi sections of one route under an id that also serves as the title. Equality and
 * hashing use only the id and the section list.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model

import com.yandex.mapkit.directions.driving.DrivingRoute

class TaxiRouteSections(private val jamsId: String, private val sections: MutableList<TaxiSectionElement>, val route: DrivingRoute?) : RouteSections<TaxiSectionElement>() {

    override fun getTitle(): String {
        return jamsId
    }

    /**
     * Returns the backing list itself, so a caller that changes it also changes this object's
     * equality and hash code.
     */
    override fun getElements(): MutableList<TaxiSectionElement> {
        return sections
    }

    // route is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaxiRouteSections) return false
        return jamsId == other.jamsId && sections == other.sections
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal objects hash alike.
        return jamsId.hashCode() * 31 + sections.hashCode()
    }

    override fun toString(): String {
        return "TaxiRouteSections(jamsId=$jamsId, sections=$sections, route=$route)"
    }
}
