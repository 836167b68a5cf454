/*
 * Records a tapped vehicle's point and the VehicleData cast from the map object's userData, which
 * throws at construction if userData is anything else.
 */
package ru.yandex.yandexbus.inhouse.map.events

import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.transport.masstransit.VehicleData
import ru.yandex.yandexbus.inhouse.geometry.Point

class VehicleTapEvent(
        mapObject: MapObject,
        val point: Point
) {
    val vehicleData = mapObject.userData as VehicleData
}
