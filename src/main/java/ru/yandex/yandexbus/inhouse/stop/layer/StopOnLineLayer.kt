/*
 * Shows plain stops as map placemarks on top of PlacemarkLayer, with separate map object layers
 * for ordinary and selected placemarks. The factory lambda wraps each placemark, its stop and zoom
 * range in a StopOnLineLayerObject. createMetadata gives a stop its map point and selection state.
 */
package ru.yandex.yandexbus.inhouse.stop.layer

import android.content.Context

import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayer
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerObjectMetadata
import ru.yandex.yandexbus.inhouse.map.MapObjectLayer
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.stop.StopModel
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager

class StopOnLineLayer(
        context: Context,
        glideIconManager: GlideIconManager,
        mapObjectLayer: MapObjectLayer<PlacemarkExtras>,
        selectedMapObjectLayer: MapObjectLayer<PlacemarkExtras>
): PlacemarkLayer<StopModel, StopOnLineLayerObject.ZoomRange>(
        context,
        mapObjectLayer,
        selectedMapObjectLayer,
        { placemark, data, zoomRange ->
            StopOnLineLayerObject(glideIconManager, placemark, data, zoomRange)
        }) {

    companion object {

        fun createMetadata(stopModel: StopModel, selected: Boolean): PlacemarkLayerObjectMetadata<StopModel> {
            // The !! throws NullPointerException when the stop has no point, so callers must pass
            // only located stops.
            return PlacemarkLayerObjectMetadata(stopModel, stopModel.point!!, selected)
        }
    }
}
