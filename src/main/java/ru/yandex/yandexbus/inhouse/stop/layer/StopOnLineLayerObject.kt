/*
 * Chooses the icon for a stop placemark on a line and sets it through GlideIconManager;
 * construction, style updates and selection changes all go through updateStyle, so the selected
 * icon always takes precedence over the zoom icon.
 */
package ru.yandex.yandexbus.inhouse.stop.layer

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.layer.BasePlacemarkLayerObject
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerObjectMetadata
import ru.yandex.yandexbus.inhouse.map.Placemark
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.map.Range
import ru.yandex.yandexbus.inhouse.stop.StopModel
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconDesc
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager

/**
 * Map marker for one stop of the line a transport card shows: large, medium or small by zoom, and
 * the large selected icon when selected.
 */
class StopOnLineLayerObject(
        private val glideIconManager: GlideIconManager,
        placemark: Placemark<PlacemarkExtras>,
        metadata: PlacemarkLayerObjectMetadata<StopModel>,
        zoomRange: ZoomRange?
) : BasePlacemarkLayerObject<StopModel, StopOnLineLayerObject.ZoomRange>(glideIconManager, placemark, metadata, zoomRange) {

    init {
        // With no zoom range known yet, no icon is set at construction; a known range sets one at
        // once from the metadata's selected flag.
        if (zoomRange != null) {
            updateStyle(metadata.selected, zoomRange)
        }
    }

    override fun updateStyle(selected: Boolean, zoom: ZoomRange) {
        // Unselected at MEDIUM gives stops_on_route_medium; selected at any range gives
        // stops_on_route_large_selected.
        val icon = if (selected) R.drawable.stops_on_route_large_selected else zoom.icon
        glideIconManager.setIcon(placemark, GlideIconDesc(icon))
    }

    override fun onSelectionChanged(selected: Boolean, zoom: ZoomRange) {
        updateStyle(selected, zoom)
    }

    /**
     * The ranges run from 12 upward with no gaps and no upper bound on BIG; nothing here covers
     * zoom below 12.
     */
    enum class ZoomRange(override val start: Float, override val end: Float, internal val icon: Int) : Range {
        SMALL(12f, 14f, R.drawable.stops_on_route_small),
        MEDIUM(14f, 16f, R.drawable.stops_on_route_medium),
        BIG(16f, Float.MAX_VALUE, R.drawable.stops_on_route_large)
    }
}
