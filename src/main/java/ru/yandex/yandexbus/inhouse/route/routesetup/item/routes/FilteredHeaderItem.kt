/*
 * A list item that carries the set of vehicle types hidden by filters and a fixed header string
 * resource, and compares by value.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.view.adapter.Item

internal class FilteredHeaderItem(val types: Set<VehicleType>) : Item {
    val textId = R.string.eta_route_variants_text_divider_filtered_routes

    /**
     * The textId is identical for every instance, so two items are equal exactly when their type
     * sets are equal. The hashCode uses the same two fields to stay consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FilteredHeaderItem && textId == other.textId && types == other.types
    }

    override fun hashCode(): Int = textId.hashCode() * 31 + types.hashCode()

    override fun toString() = "FilteredHeaderItem(textId=$textId, types=$types)"
}
