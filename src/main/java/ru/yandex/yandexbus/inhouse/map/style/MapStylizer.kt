/*
 * Sets the draw order of the map's object layers and sublayers, loads stop icons into a map icon
 * set, and builds the style JSON for the base map. updateLayerOrder first gives z-indexes to
 * vehicle-like collections. It then splits the map's transport placemarks into their own sublayers
 * and moves the named placemark layers to the end in a fixed sequence. Because each move appends
 * to the end, later entries are drawn above earlier ones. The helper that splits transport
 * placemarks runs twice, once for plain and once for selected placemarks, so selected objects end
 * up above all unselected ones.
 */
package ru.yandex.yandexbus.inhouse.map.style

import android.content.Context
import com.yandex.mapkit.map.IconSet
import com.yandex.mapkit.map.LayerNames
import com.yandex.mapkit.map.Sublayer
import com.yandex.mapkit.map.SublayerFeatureFilterType
import com.yandex.mapkit.map.SublayerFeatureType
import com.yandex.mapkit.map.SublayerManager
import com.yandex.mapkit.transport.masstransit.MasstransitLayer
import ru.yandex.yandexbus.inhouse.map.NamedMapObjectLayers
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconDesc
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager
import ru.yandex.yandexbus.inhouse.view.glide.GlideTargetsHolder
import timber.log.Timber

class MapStylizer(private val namedMapObjectLayers: NamedMapObjectLayers) {

    private val glideTargetsHolders = mutableListOf<GlideTargetsHolder>()

    fun updateLayerOrder(layerManager: SublayerManager, masstransitLayer: MasstransitLayer) {
        // Root layers are dropped before indexing, and vehicles always come last. With both layers
        // kept, VELOBIKE gets 0, CARSHARING 1 and vehicles 2. If one of them is a root layer,
        // vehicles get 1.
        val orderedLayers = listOf(
                NamedMapObjectLayers.LayerName.VELOBIKE,
                NamedMapObjectLayers.LayerName.CARSHARING
        ).filter { !it.rootLayer }.map { namedMapObjectLayers.getOrCreateLayer(it).collection } + masstransitLayer.vehicleObjects

        // The z-index is the list position, so a layer's place in the list above decides what it
        // is drawn over.
        orderedLayers.forEachIndexed { i, layer -> layer.setZIndex(i.toFloat()) }

        // Update placemark layers Z-index
        updatePlacemarkSublayers(layerManager, selected = false)

        // Move layers to the end in this order; Mapkit layers are below
        listOf(
                NamedMapObjectLayers.LayerName.ROUTE_LINE,
                NamedMapObjectLayers.LayerName.TRANSPORT_LINES,
                NamedMapObjectLayers.LayerName.ROUTE_STOPS,
                NamedMapObjectLayers.LayerName.PLACES,
                NamedMapObjectLayers.LayerName.LINE_STOPS,
                NamedMapObjectLayers.LayerName.FAVORITE_STOPS,
                NamedMapObjectLayers.LayerName.SEARCH_RESULTS
        ).forEach { moveSublayerToEnd(layerManager, it) }

        // Update placemark layers Z-index
        updatePlacemarkSublayers(layerManager, selected = true)

        // This runs after the selected-placemarks split, so these layers sit above the selected
        // transport sublayer. SELECTED_OBJECTS ends up topmost.
        listOf(
                NamedMapObjectLayers.LayerName.MAP_CONTEXT_MENU_PIN,
                NamedMapObjectLayers.LayerName.SELECT_MAP_POINT_PIN,
                NamedMapObjectLayers.LayerName.FAVORITE_STOP_SELECTED,
                NamedMapObjectLayers.LayerName.ROUTE_STOP_SELECTED,
                NamedMapObjectLayers.LayerName.CARSHARING_SELECTED,
                NamedMapObjectLayers.LayerName.VELOBIKE_SELECTED,
                NamedMapObjectLayers.LayerName.PLACE_SELECTED,
                NamedMapObjectLayers.LayerName.SEARCH_RESULT_SELECTED,
                NamedMapObjectLayers.LayerName.USER_LOCATION,
                NamedMapObjectLayers.LayerName.SELECTED_OBJECTS
        ).forEach { moveSublayerToEnd(layerManager, it) }
    }

    /**
     * Looks up the first PLACEMARKS sublayer carrying the named layer's layerId and moves it to
     * the end of the manager's order. If no such sublayer exists, it only logs an error, so
     * ordering continues for the other layers.
     */
    private fun moveSublayerToEnd(layerManager: SublayerManager, layerName: NamedMapObjectLayers.LayerName) {
        val sublayerIndex = layerManager.findFirstOf(namedMapObjectLayers.getOrCreateLayer(layerName).layerId, SublayerFeatureType.PLACEMARKS)
        if (sublayerIndex == null) Timber.e("Cannot find sublayer %s", layerName)
        else layerManager.moveToEnd(sublayerIndex)
    }

    fun loadStopIcon(
            context: Context,
            glideIconManager: GlideIconManager,
            iconSet: com.yandex.mapkit.map.IconSet,
            iconTag: String,
            iconDesc: GlideIconDesc
    ) {
        // Each call appends a new holder built on the application context, and the list keeps it
        // for the lifetime of this stylizer.
        glideTargetsHolders.add(GlideTargetsHolder(
                context.applicationContext
        ))
        val targetsHolder = glideTargetsHolders.last()

        // Only one description is requested, so only the first bitmap of the result is used.
        val glideCancelable = glideIconManager.loadBitmaps(targetsHolder, listOf(iconDesc))
        glideCancelable.subscribe({
            val placemarkIcon = it.firstOrNull()
            // The check runs when the result arrives, so the icon is added only if the icon set is
            // still valid at that moment and a bitmap came back.
            if (iconSet.isValid && placemarkIcon != null) {
                iconSet.add(iconTag, placemarkIcon)
            }
        }, {
            Timber.e(it)
        })
    }

    companion object {

        /**
         * The stop icon scale is inversely proportional to screen density: density 2.0 gives 4.0 /
         * 2.0 = 2.0, and density 4.0 gives 1.0. Bus stop labels are hidden at zoom 15, shown with
         * the medium image at 16 and with the large image from 17 to 20, both using that scale.
         * POIs are hidden from zoom 0 to 18.
         */
        fun createStyleJson(context: Context): String {
            val res = context.resources
            val iconScale = 4.0f / res.displayMetrics.density
            return """
            [
              {
                "featureType": "all",
                "stylers": {
                  "lightness": "0.2"
                }
              },
              {
                "featureType": "poi",
                "zooms": "0-18",
                "stylers": {
                  "visibility": "off"
                }
              },
              {
                "featureType": "label.transport",
                "stylers": {
                  "lightness": "0.0"
                }
              },
              {
                "featureType": "METRO.label",
                "stylers": {
                  "lightness": "0.0"
                }
              },
              {
                "featureType": "label.transport.station.bus",
                "zooms": "15",
                "stylers": {
                  "visibility": "off"
                }
              },
              {
                "featureType": "label.transport.station.bus",
                "zooms": "16",
                "stylers": {
                  "visibility": "on",
                  "image-url": "stop_map_medium",
                  "selected-image-url": "stop_map_selected",
                  "selected-icon-anchor": [ 0.5, 0.5 ],
                  "scale": ${iconScale}
                }
              },
              {
                "featureType": "label.transport.station.bus",
                "zooms": "17-20",
                "stylers": {
                  "image-url": "stop_map_large",
                  "selected-image-url": "stop_map_selected",
                  "selected-icon-anchor": [ 0.5, 0.5 ],
                  "scale": ${iconScale}
                }
              },
              {
                "featureType": "label.transport.station.metro",
                "zooms": "15-20",
                "stylers": {
                  "scale": 1.07
                }
              }
            ]
        """
        }

        /**
         * Finds the map layer's first plain or selected placemark sublayer and excludes the
         * "transport" tag from it. It then appends a copy of that sublayer at the end of the
         * manager that includes only "transport", so transport labels can be ordered separately.
         * If the original sublayer is missing, it logs and changes nothing.
         */
        private fun updatePlacemarkSublayers(layerManager: SublayerManager, selected: Boolean) {
            val layerName = LayerNames.getMapLayerName()
            val featureType = if (selected) SublayerFeatureType.SELECTED_PLACEMARKS else SublayerFeatureType.PLACEMARKS
            val originalPlacemarksLayerId = layerManager.findFirstOf(layerName, featureType)
            val originalPlacemarksLayer = originalPlacemarksLayerId?.let { layerManager.get(it) }
            if (originalPlacemarksLayer == null) {
                Timber.e("Failed to find map placemarks layer")
                return
            }

            // Exclude transport labels from original placemark layer
            applyFeatureFilter(originalPlacemarksLayer, SublayerFeatureFilterType.EXCLUDE)

            // Inserting after index size - 1 places the new sublayer last, above everything added
            // so far.
            val sublayer = layerManager.insertSublayerAfter(layerManager.size() - 1, layerName, featureType)
            applyFeatureFilter(sublayer, SublayerFeatureFilterType.INCLUDE)
        }

        private fun applyFeatureFilter(sublayer: Sublayer, filterType: SublayerFeatureFilterType) {
            sublayer.filter.apply {
                type = filterType
                tags = listOf("transport")
            }
        }
    }

}
