/*
 * Applies a map mode to the MapKit map. SCHEME selects the vector map type. HYBRID and SATELLITE
 * select the map types of the same names.
 */
package ru.yandex.yandexbus.inhouse.activity

import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapType

import ru.yandex.yandexbus.inhouse.account.settings.map.MapMode

import rx.functions.Action1

internal class BusActivityOnResumeClosure(private val mapkitMap: Map) : Action1<MapMode> {
    override fun call(it: MapMode) {
        when (it) {
            MapMode.SCHEME -> mapkitMap.setMapType(MapType.VECTOR_MAP)
            MapMode.HYBRID -> mapkitMap.setMapType(MapType.HYBRID)
            MapMode.SATELLITE -> mapkitMap.setMapType(MapType.SATELLITE)
        }
    }
}
