/*
 * Shows stops that carry a favorite flag as map placemarks, on top of PlacemarkLayer. It uses one
 * map object layer for ordinary placemarks and one for selected ones. The factory lambda wraps
 * each placemark and its data in a StopLayerObject that shares one icon manager. createMetadata
 * ties a stop to its map point and selection state.
 */
package ru.yandex.yandexbus.inhouse.stop.layer

import android.content.Context

import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayer
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerObjectMetadata
import ru.yandex.yandexbus.inhouse.map.MapObjectLayer
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager

class StopLayer(
        context: Context,
        glideIconManager: GlideIconManager,
        mapObjectLayer: MapObjectLayer<PlacemarkExtras>,
        selectedMapObjectLayer: MapObjectLayer<PlacemarkExtras>
): PlacemarkLayer<ExtendedStopModel, StopLayerObject.ZoomRange>(
        context,
        mapObjectLayer,
        selectedMapObjectLayer,
        { placemark, data, zoomRange ->
            StopLayerObject(glideIconManager, placemark, data, zoomRange)
        }) {

    companion object {

        fun createMetadata(stopModel: ExtendedStopModel, selected: Boolean): PlacemarkLayerObjectMetadata<ExtendedStopModel> {
            // The !! throws NullPointerException when the stop has no point, so only stops with a
            // location may be passed.
            return PlacemarkLayerObjectMetadata(stopModel, stopModel.stopModel.point!!, selected)
        }
    }
}
