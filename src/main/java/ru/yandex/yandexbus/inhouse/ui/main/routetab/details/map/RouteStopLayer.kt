/*
 * Placemark layer that draws route stops as RouteStopLayerObject instances sharing one
 * GlideIconManager and TransferIconHelper.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map

import android.content.Context

import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayer
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerObjectMetadata
import ru.yandex.yandexbus.inhouse.map.MapObjectLayer
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.StopElement
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager

/**
 * By default the private constructor builds a TransferIconHelper from the same GlideIconManager;
 * the factory lambda receives each placemark with its metadata and zoom range.
 */
class RouteStopLayer private constructor(
        context: Context, mapObjectLayer: MapObjectLayer<PlacemarkExtras>,
        selectedMapObjectLayer: MapObjectLayer<PlacemarkExtras>,
        glideIconManager: GlideIconManager,
        transferIconHelper: TransferIconHelper = TransferIconHelper(glideIconManager)) : PlacemarkLayer<StopElement, RouteMapZoomRange>(
        context, mapObjectLayer, selectedMapObjectLayer, { placemark, metadata, zoomRange ->
    RouteStopLayerObject(glideIconManager, transferIconHelper, placemark, metadata, zoomRange) }) {

    // Public entry point that creates a new GlideIconManager from the context; layer1 is passed as
    // the selected-objects layer.
    constructor(
            context: Context, layer: MapObjectLayer<PlacemarkExtras>,
            layer1: MapObjectLayer<PlacemarkExtras>) : this(context, layer, layer1, GlideIconManager(context))

    companion object {
        @JvmStatic
        fun createMetadata(stop: StopElement, selected: Boolean): PlacemarkLayerObjectMetadata<StopElement> {
            // The metadata ties the stop to its own position and to the selected flag.
            return PlacemarkLayerObjectMetadata(stop, stop.position, selected)
        }
    }
}
