/*
 * Groups route suggests of one vehicle type into a single list row.
 */
package ru.yandex.yandexbus.inhouse.search.suggest.adapter

import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.search.suggest.SuggestResult
import ru.yandex.yandexbus.inhouse.view.adapter.Item

/**
 * The suggests are drawn in list order, and the shared vehicle type sets every chip's icon and
 * tint.
 */
internal class SearchSuggestVehicleItem(
        val vehicleType: VehicleType,
        val suggests: List<SuggestResult>
) : Item
