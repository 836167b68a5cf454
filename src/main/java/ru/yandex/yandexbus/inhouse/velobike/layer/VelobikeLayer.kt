/*
 * Builds the map layer that shows velobike stations as placemarks. The base PlacemarkLayer takes a
 * factory lambda and calls it to make a VelobikeLayerObject for each placemark, its metadata and
 * zoom range. Every object from one layer shares the same GlideIconManager.
 */
package ru.yandex.yandexbus.inhouse.velobike.layer

import android.content.Context
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayer
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerObjectMetadata
import ru.yandex.yandexbus.inhouse.map.MapObjectLayer
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager

/**
 * The private constructor exists so the factory lambda can capture a GlideIconManager. The public
 * constructor below supplies one built from the context.
 */
class VelobikeLayer private constructor(context: Context,
                                        glideIconManager: GlideIconManager,
                                        mapObjectLayer: MapObjectLayer<PlacemarkExtras>,
                                        selectedMapObjectLayer: MapObjectLayer<PlacemarkExtras>) :
        PlacemarkLayer<GeoModel, VelobikeLayerObject.ZoomRange>(
                context,
                mapObjectLayer,
                selectedMapObjectLayer,
                { placemark, metadata, range -> VelobikeLayerObject(glideIconManager, placemark, metadata, range) }) {

    constructor(context: Context,
                mapObjectLayer: MapObjectLayer<PlacemarkExtras>,
                selectedMapObjectLayer: MapObjectLayer<PlacemarkExtras>) :
            this(context, GlideIconManager(context), mapObjectLayer, selectedMapObjectLayer)

    companion object {

        // Wraps a GeoModel with the point from requirePosition() and the selected flag, producing
        // the metadata the layer draws from.
        @JvmStatic
        fun createMetadata(geoModel: GeoModel, selected: Boolean): PlacemarkLayerObjectMetadata<GeoModel> =
                PlacemarkLayerObjectMetadata(geoModel, geoModel.requirePosition(), selected)
    }
}
