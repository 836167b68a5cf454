/*
 * Map placemark layer for saved places that draws each Place as a PlaceLayerObject. One
 * GlideIconManager is shared by every object in the layer. Both a normal and a selected map object
 * layer are handed to PlacemarkLayer.
 */
package ru.yandex.yandexbus.inhouse.place

import android.content.Context

import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayer
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerObjectMetadata
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.map.MapObjectLayer
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager

class PlaceLayer private constructor(
    context: Context,
    glideIconManager: GlideIconManager,
    mapObjectLayer: MapObjectLayer<PlacemarkExtras>,
    selectedMapObjectLayer: MapObjectLayer<PlacemarkExtras>
) : PlacemarkLayer<Place, PlaceZoomRange>(context, mapObjectLayer, selectedMapObjectLayer, { placemark, metadata, range ->
    PlaceLayerObject(glideIconManager, placemark, metadata, range)
}) {
    // Creates the GlideIconManager from the context, so callers supply only the two map object
    // layers.
    constructor(context: Context, layer: MapObjectLayer<PlacemarkExtras>, layer2: MapObjectLayer<PlacemarkExtras>)
            : this(context, GlideIconManager(context), layer, layer2)

    class ClickedItem(val place: Place, val selected: Boolean)

    companion object {
        // Builds metadata from the place, its own position and the caller's selected flag.
        fun createMetadata(place: Place, selected: Boolean) =
                PlacemarkLayerObjectMetadata(place, place.position, selected)
    }
}
