/*
 * Creates, on first request, one MapObjectLayer per LayerName and caches it. Later requests for
 * the same name return the same instance.
 */
package ru.yandex.yandexbus.inhouse.map

import com.yandex.mapkit.map.Map

class NamedMapObjectLayers(private val map: Map) {

    /**
     * Root layers get their own map object layer, named after the enum constant. Non-root layers
     * (CARSHARING, VELOBIKE) are child collections under map.mapObjects.
     */
    enum class LayerName(val rootLayer: Boolean = true) {
        CARSHARING(false), VELOBIKE(false),
        ROUTE_LINE, TRANSPORT_LINES, ROUTE_STOPS,
        PLACES, LINE_STOPS, FAVORITE_STOPS, SEARCH_RESULTS, MAP_CONTEXT_MENU_PIN, SELECT_MAP_POINT_PIN,
        LINE_STOP_SELECTED, FAVORITE_STOP_SELECTED,
        ROUTE_STOP_SELECTED,
        CARSHARING_SELECTED, VELOBIKE_SELECTED, PLACE_SELECTED, SEARCH_RESULT_SELECTED, USER_LOCATION, SELECTED_OBJECTS
    }

    private val layersByName = mutableMapOf<LayerName, MapObjectLayer<PlacemarkExtras>>()

    fun getOrCreateLayer(layerName: LayerName) = layersByName.getOrPut(layerName) {
        val mapObjects = if (layerName.rootLayer) map.addMapObjectLayer(layerName.name) else map.mapObjects.addCollection()
        MapObjectLayer(layerName.name, mapObjects)
    }
}
