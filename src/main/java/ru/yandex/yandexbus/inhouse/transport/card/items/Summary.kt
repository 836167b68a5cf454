/*
 * Holds the header row of a transport card as an immutable adapter Item: the line name, its end
 * stops, its vehicle type and properties, and two flags.
 */
package ru.yandex.yandexbus.inhouse.transport.card.items

import ru.yandex.yandexbus.inhouse.model.VehicleProperty
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.view.adapter.Item

data class Summary(
    val name: String,
    val initialStop: String,
    val finishStop: String,
    val type: VehicleType,
    val properties: Set<VehicleProperty>,
    val isFavorite: Boolean,
    val isFollowYMaps: Boolean
) : Item {

    /**
     * Builds a summary with empty stop names and both flags false, for callers that know only the
     * name, the type and the properties.
     */
    constructor(name: String, type: VehicleType, properties: Set<VehicleProperty>) : this(
        name, "",
        "", type, properties, false, false
    )
}
