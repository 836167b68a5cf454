/*
 * Shows carsharing cars as placemarks on a normal map layer and a selected-objects layer. It hands
 * the base placemark layer a factory that builds a CarsharingLayerObject for each car and zoom
 * range. The public constructor reads two pixel sizes from resources and creates the icon manager,
 * then delegates to the private one, whose factory closure captures them. The companion function
 * builds each car's metadata from the car, its location and a selected flag.
 */
package ru.yandex.yandexbus.inhouse.carsharing.layer

import android.content.Context
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.carsharing.model.CarData
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayer
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerObjectMetadata
import ru.yandex.yandexbus.inhouse.map.MapObjectLayer
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager

/**
 * Private, so outside callers get the icon manager and zoom sizes only from the secondary
 * constructor's resource lookups.
 */
class CarsharingLayer private constructor(
        context: Context,
        glideIconManager: GlideIconManager,
        mediumZoomSize: Int,
        bigZoomSize: Int,
        mapLayer: MapObjectLayer<PlacemarkExtras>,
        selectedMapLayer: MapObjectLayer<PlacemarkExtras>)
    :
        PlacemarkLayer<CarData, CarsharingLayerObject.ZoomRange>(
                context,
                mapLayer,
                selectedMapLayer,
                { placemark, data, zoomRange ->
                    CarsharingLayerObject(
                            context, glideIconManager, placemark, data, zoomRange, mediumZoomSize, bigZoomSize)
                }) {

    constructor(context: Context,
                mapLayer: MapObjectLayer<PlacemarkExtras>,
                selectedMapLayer: MapObjectLayer<PlacemarkExtras>)
    :
            this(
                    context,
                    GlideIconManager(context),
                    context.resources.getDimensionPixelSize(R.dimen.carsharing_medium_zoom_size),
                    context.resources.getDimensionPixelSize(R.dimen.carsharing_big_zoom_size),
                    mapLayer,
                    selectedMapLayer)

    companion object {

        fun createMetadata(
                data: CarData,
                selected: Boolean): PlacemarkLayerObjectMetadata<CarData> {
            return PlacemarkLayerObjectMetadata(data, data.location, selected)
        }
    }

    // Pairs a car with the selected flag it had when clicked.
    class ClickedItem(val carData: CarData, val selected: Boolean)

}
