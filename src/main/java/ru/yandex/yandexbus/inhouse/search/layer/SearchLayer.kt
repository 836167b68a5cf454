/*
 * Shows geo search results as map placemarks, building one SearchLayerObject per placemark through
 * the factory lambda handed to PlacemarkLayer. The layer draws on two map object layers, one for
 * ordinary and one for selected objects, and icons are loaded through a GlideIconManager. Callers
 * build each object's metadata with createMetadata.
 */
package ru.yandex.yandexbus.inhouse.search.layer

import android.content.Context
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayer
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerObjectMetadata
import ru.yandex.yandexbus.inhouse.map.MapObjectLayer
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.search.layer.SearchLayerObject.ZoomRange
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager

/**
 * The private constructor lets the public one create the GlideIconManager from the context, and
 * the factory lambda captures it so every SearchLayerObject shares that same manager.
 */
class SearchLayer private constructor(
        context: Context,
        glideIconManager: GlideIconManager,
        mapObjectLayer: MapObjectLayer<PlacemarkExtras>,
        selectedMapObjectLayer: MapObjectLayer<PlacemarkExtras>
) : PlacemarkLayer<GeoModel, ZoomRange>(context, mapObjectLayer, selectedMapObjectLayer, { placemark, metadata, range -> SearchLayerObject(glideIconManager, placemark, metadata, range) }) {

    // Sets the zoom range to ANY as soon as the layer is built, so no zoom is ever set by callers.
    init {
        setZoom(ZoomRange.ANY)
    }

    constructor(
            context: Context,
            mapObjectLayer: MapObjectLayer<PlacemarkExtras>,
            selectedMapObjectLayer: MapObjectLayer<PlacemarkExtras>
    ) : this(context, GlideIconManager(context), mapObjectLayer, selectedMapObjectLayer)

    companion object {
        // Metadata carries the model, the position returned by requirePosition and the selected
        // flag, so each model given here must yield a position.
        @JvmStatic
        fun createMetadata(geoModel: GeoModel, selected: Boolean): PlacemarkLayerObjectMetadata<GeoModel> {
            return PlacemarkLayerObjectMetadata(geoModel, geoModel.requirePosition(), selected)
        }
    }
}
