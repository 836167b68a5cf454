/*
 * Collects every element drawn for one route, such as stops or transfers, addresses and the
 * masstransit, taxi and pedestrian sections, under its route id. Equality covers all six parts.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model

class RouteElements(
        val routeId: String,
        val stopsOrTransfers: List<StopElement>,
        val addresses: List<AddressElement>,
        val masstransitSections: MasstransitRouteSections,
        val taxiSections: TaxiRouteSections,
        val pedestrianSections: PedestrianRouteSections
) {

    /**
     * Each part uses its own equals, so a difference only in the masstransit Route object does not
     * make two RouteElements unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteElements) return false

        if (routeId != other.routeId) return false
        if (stopsOrTransfers != other.stopsOrTransfers) return false
        if (addresses != other.addresses) return false
        if (masstransitSections != other.masstransitSections) return false
        if (taxiSections != other.taxiSections) return false
        if (pedestrianSections != other.pedestrianSections) return false
        return true
    }

    /**
     * Combines the same six fields that equals compares, in the same order, multiplying by 31 at
     * each step.
     */
    override fun hashCode(): Int {
        var result = routeId.hashCode()
        result = 31 * result + stopsOrTransfers.hashCode()
        result = 31 * result + addresses.hashCode()
        result = 31 * result + masstransitSections.hashCode()
        result = 31 * result + taxiSections.hashCode()
        result = 31 * result + pedestrianSections.hashCode()
        return result
    }

    override fun toString(): String {
        return "RouteElements(routeId=$routeId, stopsOrTransfers=$stopsOrTransfers, addresses=$addresses, " +
                "masstransitSections=$masstransitSections, taxiSections=$taxiSections, pedestrianSections=$pedestrianSections)"
    }

}
