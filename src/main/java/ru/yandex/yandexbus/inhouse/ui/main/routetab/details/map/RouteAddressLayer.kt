/*
 * Builds the map layer that shows route address pins. The public constructor creates a
 * GlideIconManager from the context and passes it to the private constructor. That constructor
 * gives the superclass the same map layer twice, plus a factory that turns each placemark, its
 * metadata and its zoom range into a RouteAddressLayerObject sharing that one icon manager.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map

import android.content.Context
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayer
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerObjectMetadata
import ru.yandex.yandexbus.inhouse.map.MapObjectLayer
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.AddressElement
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager

class RouteAddressLayer : PlacemarkLayer<AddressElement, RouteMapZoomRange> {

    companion object {
        @JvmStatic
        fun createMetadata(address: AddressElement)
                = PlacemarkLayerObjectMetadata(address, address.position, false)
    }

    constructor(context: Context, layer: MapObjectLayer<PlacemarkExtras>)
        : this(context, layer, GlideIconManager(context))

    private constructor(context: Context, mapObjectLayer: MapObjectLayer<PlacemarkExtras>, glideIconManager: GlideIconManager)
        : super(context, mapObjectLayer, mapObjectLayer, { placemark, metadata, range ->
        RouteAddressLayerObject(context, glideIconManager, placemark, metadata, range)
    })
}
