/*
 * Keeps one child map layer per route id under a shared parent. The layer and its map objects are
 * created on the first visit to a route, and after that the layer is only shown or hidden.
 * updateRoute is the entry point: a new route id switches the visible layer, pushes section data
 * and applies the per-element update. The same id with a new sections title only pushes section
 * data, and subclasses supply how objects are created and updated.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.adapter

import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection

import ru.yandex.yandexbus.inhouse.map.MapObjectLayer
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.RouteMapZoomRange
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.RouteElement
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.RouteSections

abstract class PolylineLayer<I : RouteElement, T : RouteSections<I>, M : MapObject>(
        private val parentLayer: MapObjectLayer<PlacemarkExtras>) {

    var currentRouteId: String? = null
    var zoomRange: RouteMapZoomRange? = null

    private var sectionsId: String? = null

    val layersPool = HashMap<String, MapObjectLayer<PlacemarkExtras>>()
    val elementsByRoute = HashMap<String, List<Pair<M, I>>>()

    fun updateRoute(routeId: String, routeSections: T) {
        // Switching routes must run refreshLayers first, because it fills the elementsByRoute
        // entry that updateSections and redrawRoute read.
        if (currentRouteId != routeId) {
            currentRouteId = routeId
            sectionsId = routeSections.title
            refreshLayers(routeId, routeSections)
            updateSections(routeId, routeSections)
            redrawRoute(routeId)
        } else if (sectionsId != routeSections.title) {
            sectionsId = routeSections.title
            updateSections(routeId, routeSections)
        }
    }

    private fun refreshLayers(routeId: String, sections: T) {
        // Every pooled layer is hidden first, so afterwards at most the current route's layer is
        // visible; with no elements, none is shown.
        layersPool.forEach { it.value.setVisible(false) }
        val layer = sections.elements.takeIf { it.isNotEmpty() }?.run {
                // A cached layer is reused as is, so elements passed on a later visit to the same
                // route id are never added again.
                layersPool[routeId] ?: parentLayer.createChild().also {
                    addElements(it, routeId, this)
                    layersPool[routeId] = it
                }
            }
            layer?.setVisible(true)
    }

    private fun addElements(layer: MapObjectLayer<PlacemarkExtras>, routeId: String,
                            list: List<I>) {
        val collection = layer.collection
        elementsByRoute[routeId] = list.map { element ->
            val mapObject = createMapObject(collection, element)
            mapObject to element
        }
    }

    private fun updateSections(routeId: String, sections: T) {
        // A route with no entry, such as one without elements, is skipped.
        elementsByRoute[routeId]?.forEach { (mapObject, element) ->
            updateMapObjectWithSections(mapObject, sections, element)
        }
    }

    fun redrawRoute(routeId: String) {
        // Reapplies updateMapObject to every element, which is how a changed zoomRange reaches
        // lines that are already drawn.
        elementsByRoute[routeId]?.forEach { (mapObject, element) ->
            updateMapObject(mapObject, element)
        }
    }

    protected abstract fun createMapObject(collection: MapObjectCollection, element: I): M

    protected abstract fun updateMapObject(mapObject: M, element: I)

    protected abstract fun updateMapObjectWithSections(mapObject: M, sections: T, element: I)

}
