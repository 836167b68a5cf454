package ru.yandex.yandexbus.inhouse.carsharing.layer

import android.content.Context
import com.yandex.mapkit.map.IconStyle
import ru.yandex.yandexbus.inhouse.carsharing.model.CarData
import ru.yandex.yandexbus.inhouse.common.layer.BasePlacemarkLayerObject
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerObjectMetadata
import ru.yandex.yandexbus.inhouse.map.Placemark
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.map.Range
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconDesc
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager

/**
 * Map marker for one car: its operator's icon (the selected one while selected), drawn at the big
 * size in the BIG band and scaled down to the medium size in the MEDIUM band; below MEDIUM the car
 * shows no icon.
 */
class CarsharingLayerObject(
        context: Context,
        private val glideIconManager: GlideIconManager,
        placemark: Placemark<PlacemarkExtras>,
        metadata: PlacemarkLayerObjectMetadata<CarData>,
        zoomRange: ZoomRange?,
        private val mediumZoomSize: Int,
        private val bigZoomSize: Int
) : BasePlacemarkLayerObject<CarData, CarsharingLayerObject.ZoomRange>(glideIconManager, placemark, metadata, zoomRange) {

    init {
        if (zoomRange != null) {
            updateStyle(metadata.selected, zoomRange)
        }
    }

    override fun updateStyle(selected: Boolean, zoom: ZoomRange) {
        val operator = metadata.data.operator
        val scale = (if (zoom == ZoomRange.BIG) bigZoomSize else mediumZoomSize).toFloat() / bigZoomSize
        glideIconManager.setIcon(placemark, GlideIconDesc(if (selected) operator.selectedIcon else operator.normalIcon,
                IconStyle().setScale(scale)))
    }

    override fun onSelectionChanged(selected: Boolean, zoom: ZoomRange) {
        updateStyle(selected, zoom)
    }

    enum class ZoomRange(override val start: Float, override val end: Float) : Range {
        MEDIUM(12f, 15f),
        BIG(15f, Float.MAX_VALUE)
    }
}
