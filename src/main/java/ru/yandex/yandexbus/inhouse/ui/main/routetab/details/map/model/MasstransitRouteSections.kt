/*
 * Holds the masstransit section elements of one route under a jams id, plus the optional Route
 * that supplies their geometry.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model

import com.yandex.mapkit.transport.masstransit.Route

class MasstransitRouteSections(
        private val jamsId: String,
        private val sections: List<MasstransitSectionElement>,
        val route: Route?
) : RouteSections<MasstransitSectionElement>() {

    /**
     * The title is the jams id passed in.
     */
    override fun getTitle(): String = jamsId

    override fun getElements(): List<MasstransitSectionElement> = sections

    /**
     * route is left out here and in hashCode. Two instances that differ only in their Route are
     * equal, so a change of Route alone does not register as a change in the sections.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MasstransitRouteSections) return false

        if (jamsId != other.jamsId) return false
        if (sections != other.sections) return false

        return true
    }

    override fun hashCode(): Int {
        var result = jamsId.hashCode()
        result = 31 * result + sections.hashCode()
        return result
    }

    override fun toString(): String {
        return "MasstransitRouteSections(jamsId=$jamsId, sections=$sections, route=$route)"
    }

}
