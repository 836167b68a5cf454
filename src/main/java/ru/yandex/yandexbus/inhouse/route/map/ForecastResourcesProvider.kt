/*
 * Maps each vehicle type to a large drawable id, filled once when the object is initialised.
 * Suburban reuses the bus icon, and any type without an entry also falls back to the bus icon.
 */
package ru.yandex.yandexbus.inhouse.route.map

import android.support.annotation.DrawableRes

import java.util.EnumMap

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.model.VehicleType

object ForecastResourcesProvider {
    private val uiIconIds = EnumMap<VehicleType, Int>(VehicleType::class.java)

    init {
        uiIconIds.put(VehicleType.BUS, R.drawable.bus_ui_big)
        uiIconIds.put(VehicleType.TROLLEYBUS, R.drawable.trolley_ui_big)
        uiIconIds.put(VehicleType.MINIBUS, R.drawable.minibus_ui_big)
        uiIconIds.put(VehicleType.TRAMWAY, R.drawable.tram_ui_big)
        uiIconIds.put(VehicleType.SUBURBAN, R.drawable.bus_ui_big)
    }

    @DrawableRes
    fun getIconResource(type: VehicleType): Int {
        return uiIconIds[type] ?: R.drawable.bus_ui_big
    }
}
