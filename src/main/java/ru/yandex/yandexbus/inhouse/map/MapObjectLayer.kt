/*
 * Wraps a MapKit object collection created inside a parent collection, forming a tree of layers
 * whose ids extend the parent's. remove tears down children depth-first, then detaches its own
 * collection from the parent.
 */
package ru.yandex.yandexbus.inhouse.map

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObjectCollection
import ru.yandex.yandexbus.inhouse.extensions.mapkit.tapEvents
import rx.Observable

class MapObjectLayer<T>(val layerId: String, private val parentCollection: MapObjectCollection) {
    val collection: MapObjectCollection = parentCollection.addCollection()

    val tapEvents: Observable<MapObjectTapEvent> = collection.tapEvents()

    private val children = mutableListOf<MapObjectLayer<T>>()

    fun setVisible(visible: Boolean) {
        collection.isVisible = visible
    }

    fun createChild(): MapObjectLayer<T> {
        // Child ids append the current child count, e.g. layer "stops" yields "stops-0", then
        // "stops-1".
        return MapObjectLayer<T>(layerId + "-" + children.size, collection)
                .also { children.add(it) }
    }

    fun addPlacemark(point: Point, tag: T) = Placemark(collection, point, tag)

    fun remove() {
        for (child in children) {
            child.remove()
        }
        parentCollection.remove(collection)
    }
}
