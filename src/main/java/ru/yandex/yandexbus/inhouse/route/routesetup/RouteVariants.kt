/*
 * Collects the optional ETA blocks for each travel mode and flattens them, in a fixed display
 * order, into a block list and two route lists. All derived values are computed once in init and
 * never change afterwards.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.model.route.RouteModel

import java.util.concurrent.TimeUnit

class RouteVariants(
    val masstransit: EtaBlock.Masstransit?,
    val filteredMasstransit: EtaBlock.FilteredMasstransit?,
    val notOperatingNowMasstransit: EtaBlock.NotOperatingNowMasstransit?,
    val notOperatingNowFilteredMasstransit: EtaBlock.NotOperatingNowFilteredMasstransit?,
    private val pedestrian: EtaBlock.Pedestrian?,
    private val taxi: EtaBlock.Taxi?,
    private val bike: EtaBlock.Bike?
) {

    /**
     * Non-null blocks in display order: masstransit, filtered masstransit, bike, then pedestrian
     * and taxi as chosen by walk length, then both not-operating-now blocks.
     */
    val blocks: List<EtaBlock<*>>

    /**
     * Routes of every block except Bike, flattened in block order.
     */
    val nonBikeRoutes: List<RouteModel>

    internal val routes: List<RouteModel>

    /**
     * False only when all seven blocks are null, as in EMPTY.
     */
    val hasBlocks: Boolean

    init {
        blocks = ArrayList<EtaBlock<*>>(6).apply {
            masstransit?.let { add(it) }
            filteredMasstransit?.let { add(it) }
            bike?.let { add(it) }
            // a short walk is offered before a taxi
            if (pedestrian != null && hasShortPedestrianRoute(pedestrian)) {
                add(pedestrian)
                taxi?.let { add(it) }
            } else {
                taxi?.let { add(it) }
                pedestrian?.let { add(it) }
            }
            notOperatingNowMasstransit?.let { add(it) }
            notOperatingNowFilteredMasstransit?.let { add(it) }
        }
        nonBikeRoutes = blocks.filterNot { it is EtaBlock.Bike }.flatMap { it.routes }
        hasBlocks = blocks.isNotEmpty()
        routes = blocks.flatMap { it.routes }
    }

    /**
     * True if any route takes at most 1200 seconds, the limit included; an empty route list gives
     * false, so the walk goes after the taxi.
     */
    private fun hasShortPedestrianRoute(pedestrian: EtaBlock.Pedestrian): Boolean =
        pedestrian.routes.any { it.travelTimeSeconds <= PEDESTRIAN_TIME_LIMIT_SECONDS }

    companion object {
        private val PEDESTRIAN_TIME_LIMIT_SECONDS = TimeUnit.MINUTES.toSeconds(20)
        /**
         * Shared instance with no blocks: every list is empty and hasBlocks is false.
         */
        val EMPTY = run {
            RouteVariants(null, null, null, null, null, null, null)
        }
    }

    /**
     * Compares all seven constructor blocks, the private ones included; the derived lists are not
     * compared, as they are built from these blocks.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteVariants) return false

        return masstransit == other.masstransit
                && filteredMasstransit == other.filteredMasstransit
                && notOperatingNowMasstransit == other.notOperatingNowMasstransit
                && notOperatingNowFilteredMasstransit == other.notOperatingNowFilteredMasstransit
                && pedestrian == other.pedestrian
                && taxi == other.taxi
                && bike == other.bike
    }

    /**
     * Hashes the same seven blocks as equals, with null counting as 0, so equal instances hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = masstransit?.hashCode() ?: 0
        result = 31 * result + (filteredMasstransit?.hashCode() ?: 0)
        result = 31 * result + (notOperatingNowMasstransit?.hashCode() ?: 0)
        result = 31 * result + (notOperatingNowFilteredMasstransit?.hashCode() ?: 0)
        result = 31 * result + (pedestrian?.hashCode() ?: 0)
        result = 31 * result + (taxi?.hashCode() ?: 0)
        result = 31 * result + (bike?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RouteVariants(masstransit=$masstransit, " +
                "filteredMasstransit=$filteredMasstransit, " +
                "notOperatingNowMasstransit=$notOperatingNowMasstransit, " +
                "notOperatingNowFilteredMasstransit=$notOperatingNowFilteredMasstransit, " +
                "pedestrian=$pedestrian, taxi=$taxi, bike=$bike)"
    }

}
