/*
 * A station placemark whose icon depends on selection and zoom range. The constructor applies the
 * style once if a range is known, and a selection change re-runs the same choice. The two icon
 * descriptions live in the companion and are shared by all instances.
 */
package ru.yandex.yandexbus.inhouse.velobike.layer

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.layer.BasePlacemarkLayerObject
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerObjectMetadata
import ru.yandex.yandexbus.inhouse.map.Placemark
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.map.Range
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconDesc
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager

/**
 * Map marker for one bike-share station: the station icon, with a shadow when it is selected or
 * the map is zoomed in close; below the SMALL range the station shows no icon.
 */
class VelobikeLayerObject(
        private val glideIconManager: GlideIconManager,
        placemark: Placemark<PlacemarkExtras>,
        metadata: PlacemarkLayerObjectMetadata<GeoModel>,
        zoomRange: ZoomRange?
) : BasePlacemarkLayerObject<GeoModel, VelobikeLayerObject.ZoomRange>(glideIconManager, placemark, metadata, zoomRange) {

    init {
        // With a null range the constructor sets no icon.
        if (zoomRange != null) {
            updateStyle(metadata.selected, zoomRange)
        }
    }

    override fun updateStyle(selected: Boolean, zoom: ZoomRange) {
        // The shadowed icon is used when the station is selected or the zoom is BIG: SMALL and
        // unselected gives the plain icon, SMALL and selected the shadowed one.
        glideIconManager.setIcon(placemark, if (selected || zoom == ZoomRange.BIG) shadowDesc else plainDesc)
    }

    override fun onSelectionChanged(selected: Boolean, zoom: ZoomRange) {
        updateStyle(selected, zoom)
    }

    /**
     * SMALL spans zoom 12 to 15 and BIG runs from 15 up to Float.MAX_VALUE, so the two meet at 15.
     */
    enum class ZoomRange(override val start: Float, override val end: Float) : Range {
        SMALL(12f, 15f),
        BIG(15f, Float.MAX_VALUE)
    }

    private companion object {
        val plainDesc = GlideIconDesc(R.drawable.ic_velobike)
        val shadowDesc = GlideIconDesc(R.drawable.ic_velobike, withShadow = true)
    }
}
