/*
 * Turns bookmark infos into adapter items, grouped into blocks. The bookmarked block comes first,
 * then a block for each arrival kind, with a space item between blocks.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import kotlin.NoWhenBranchMatchedException

import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceItem
import ru.yandex.yandexbus.inhouse.model.EstimatedArrival
import ru.yandex.yandexbus.inhouse.model.PeriodicArrival
import ru.yandex.yandexbus.inhouse.model.ScheduleArrival
import ru.yandex.yandexbus.inhouse.stop.card.items.TransportItem
import ru.yandex.yandexbus.inhouse.view.adapter.Item

object TransportItemsCreator {

    fun createItems(transports: List<TransportBookmarkInfo>, regionId: Int): List<Item> {
        val groups = transports.groupBy {
            when {
                // Being bookmarked outranks the arrival kind. Any Arrival subtype that is not
                // listed here throws.
                it.isBookmarked -> BlockType.BOOKMARKED
                it.vehicle.arrival == null -> BlockType.NO_INFO
                it.vehicle.arrival is EstimatedArrival -> BlockType.ESTIMATED
                it.vehicle.arrival is ScheduleArrival -> BlockType.SCHEDULED
                it.vehicle.arrival is PeriodicArrival -> BlockType.PERIODIC
                else -> throw NoWhenBranchMatchedException()
            }
        }.toSortedMap()

        val items = mutableListOf<Item>()
        for (group in groups.values) {
            // Example: two bookmarked vehicles and one estimated vehicle give item, item, space,
            // item, with no leading space.
            if (items.isNotEmpty()) {
                items.add(SpaceItem.unitMargin)
            }
            items.addAll(group.map { TransportItem(it, regionId) })
        }
        return items
    }

    /**
     * The declaration order here is the order in which the blocks are shown.
     */
    enum class BlockType {
        BOOKMARKED,
        ESTIMATED,
        SCHEDULED,
        PERIODIC,
        NO_INFO
    }
}
