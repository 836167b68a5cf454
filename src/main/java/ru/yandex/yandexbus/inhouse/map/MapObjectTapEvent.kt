/*
 * Pairs a tapped map object with the tap point; the point stays private.
 */
package ru.yandex.yandexbus.inhouse.map

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObject

class MapObjectTapEvent(val mapObject: MapObject, private val point: Point)
