/*
 * Holds one stop row of a transport card as an immutable adapter Item. It combines the stop's
 * identity, vehicle type, map point, display text, estimate and flags, and StopType marks it as
 * the start, the finish or any other stop.
 */
package ru.yandex.yandexbus.inhouse.transport.card.items

import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.model.Hotspot
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.view.adapter.Item

data class Stop(
    val id: String,
    val type: VehicleType,
    val stopType: StopType,
    val point: Point,
    private val hotspot: Hotspot,
    val name: String?,
    val estimated: String?,
    private val estimatedTimeSeconds: Long?,
    val isLocation: Boolean,
    val isDirection: Boolean,
    val isEstimatedRoute: Boolean
) : Item {

    enum class StopType {
        START, FINISH, OTHER
    }

}
