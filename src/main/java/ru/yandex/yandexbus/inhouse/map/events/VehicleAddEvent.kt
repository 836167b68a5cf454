/*
 * Pairs a map placemark with whether it was added, removed or updated, and exposes the placemark's
 * vehicle data.
 */
package ru.yandex.yandexbus.inhouse.map.events

import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.transport.masstransit.VehicleData

class VehicleAddEvent(
        val type: Type,
        val mapkitPlacemark: PlacemarkMapObject
) {

    /**
     * Cast once at construction, which throws if userData is not a VehicleData.
     */
    val vehicleData = mapkitPlacemark.userData as VehicleData

    enum class Type {
        ADD, REMOVE, UPDATE
    }
}
