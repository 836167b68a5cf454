/*
 * Holds the pedestrian section elements of one route under a jams id, with list-based value
 * equality.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model

class PedestrianRouteSections(
        private val jamsId: String,
        private val sections: List<PedestrianSectionElement>
) : RouteSections<PedestrianSectionElement>() {

    override fun getTitle(): String = jamsId

    override fun getElements(): List<PedestrianSectionElement> = sections

    override fun toString(): String {
        return "PedestrianRouteSections(jamsId=$jamsId, sections=$sections)"
    }

    override fun hashCode(): Int {
        var result = jamsId.hashCode()
        result = 31 * result + sections.hashCode()
        return result
    }

    /**
     * Equal when the jams id and the section lists match element by element, using
     * PedestrianSectionElement.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PedestrianRouteSections) return false

        if (jamsId != other.jamsId) return false
        if (sections != other.sections) return false

        return true
    }
}
