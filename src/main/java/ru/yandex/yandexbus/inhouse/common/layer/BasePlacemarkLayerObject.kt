/*
 * Base for one map placemark of a layer. It holds the placemark, the current metadata and the
 * zoom, and turns changes to them into placemark updates. Subclasses do the styling in
 * updateStyle, which runs when a non-null zoom is set. They also implement onSelectionChanged,
 * which runs when new metadata flips selection while a zoom is known.
 */
package ru.yandex.yandexbus.inhouse.common.layer

import ru.yandex.yandexbus.inhouse.extensions.mapkit.equalsTo
import ru.yandex.yandexbus.inhouse.map.Placemark
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.map.Range
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager

abstract class BasePlacemarkLayerObject<Data, Zoom : Range>(
        private val glideIconManager: GlideIconManager,
        private val placemark: Placemark<PlacemarkExtras>,
        metadata: PlacemarkLayerObjectMetadata<Data>,
        private var zoom: Zoom?
) : PlacemarkLayerObject<Data, Zoom> {

    final override fun getPlacemark() = placemark

    private var metadata = metadata
    final override fun getMetadata() = metadata
    /**
     * Throws IllegalArgumentException once the placemark is invalid. The old values are read
     * before metadata is replaced. A selection flip restyles only when a zoom is set, and the
     * point moves only when the location really differs.
     */
    final override fun setMetadata(value: PlacemarkLayerObjectMetadata<@JvmSuppressWildcards Data>) {
            require(placemark.isValid)
            val oldLocation = metadata.location
            val newLocation = value.location

            val oldSelected = metadata.selected
            val newSelected = value.selected
            metadata = value

            if (oldSelected != newSelected) {
                zoom
                        ?.let { onSelectionChanged(newSelected, it) }
            }

            if (!oldLocation.equalsTo(newLocation)) {
                placemark.point = newLocation
            }
        }

    /**
     * Setting an equal zoom again does nothing. A null zoom clears the placemark's icons instead
     * of restyling it.
     */
    final override fun setZoom(zoom: Zoom?) {
        require(placemark.isValid)
        if (this.zoom == zoom) return
        this.zoom = zoom

        if (zoom == null) {
            GlideIconManager.clearIcons(placemark)
        } else {
            updateStyle(metadata.selected, zoom)
        }
    }

    protected abstract fun updateStyle(selected: Boolean, zoom: Zoom)
    protected abstract fun onSelectionChanged(selected: Boolean, zoom: Zoom)

}
