/*
 * Describes one placemark by its data, point and selection. Identity is defined by data alone, so
 * layers can key, dedupe and remove items by data.
 */
package ru.yandex.yandexbus.inhouse.common.layer

import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.extensions.mapkit.realToString

class PlacemarkLayerObjectMetadata<out T>(
        val data: T,
        val location: Point,
        val selected: Boolean
) {
    /**
     * location and selected are ignored, so two metadata for the same data at different points are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PlacemarkLayerObjectMetadata<*>

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PlacemarkLayerObjectMetadata(data=$data, location=${location.realToString()}, isSelected=$selected)"
    }
}

fun <T> PlacemarkLayerObjectMetadata<T>.withSelected(selected: Boolean): PlacemarkLayerObjectMetadata<T> {
    return PlacemarkLayerObjectMetadata(data, location, selected)
}
