package ru.yandex.yandexbus.inhouse.search.suggest.adapter

import com.yandex.mapkit.search.SuggestItem
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.search.suggest.SuggestResult

/**
 * Splits suggests into surface-transit groups keyed by vehicle type and a flat list of everything
 * else; group order follows the first appearance of each type in the input.
 */
internal fun suggestsToAdapterItems(suggestModels: List<SuggestResult>): SuggestItems {
    val grouped = suggestModels.groupBy { it.type == SuggestItem.Type.TRANSIT && isSurfaceTransit(it.tags) }

    // Only surface transit reaches here, so keys are never UNKNOWN or UNDERGROUND.
    val vehicleItems = grouped[true]?.groupBy {
        val type = VehicleType.tryToFindFirstKnownType(it.tags)
        type
    }
            ?.map { SearchSuggestVehicleItem(it.key, it.value) }
            ?: emptyList()

    val commonItems = grouped[false]?.map { SearchSuggestCommonItem(it) } ?: emptyList()

    return SuggestItems(vehicleItems, commonItems)
}

/**
 * Underground and unrecognised tags fall back to the common list.
 */
private fun isSurfaceTransit(suggestTags: List<String>): Boolean {
    val type = VehicleType.tryToFindFirstKnownType(suggestTags)
    return type != VehicleType.UNKNOWN && type != VehicleType.UNDERGROUND
}
