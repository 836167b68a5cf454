package ru.yandex.yandexbus.inhouse.transport.layer

import ru.yandex.yandexbus.inhouse.map.Placemark
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.map.Range
import ru.yandex.yandexbus.inhouse.transport.layer.TransportIconsStyle.TransportIconStyle
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayerObjectMetadata.Selection
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager

/**
 * One vehicle's placemark: it follows the vehicle's position and draws the icon style that the
 * zoom range and the selection (the vehicle itself, or its line) call for. Outside every zoom
 * range the vehicle shows no icon.
 */
internal class TransportLayerObject(
        private val iconsStyle: TransportIconsStyle,
        private val iconManager: GlideIconManager,
        val placemark: Placemark<PlacemarkExtras>,
        metadata: TransportLayerObjectMetadata,
        zoomRange: ZoomRange?
) {

    var metadata: TransportLayerObjectMetadata = metadata
        set(value) {
            val changed = value != field
            field = value
            if (changed) update()
        }

    var zoomRange: ZoomRange? = zoomRange
        set(value) {
            val changed = value != field
            field = value
            if (changed) update()
        }

    init {
        update()
    }

    private fun update() {
        if (!placemark.isValid) return
        placemark.point = metadata.location
        val range = zoomRange
        if (range == null) {
            GlideIconManager.clearIcons(placemark)
        } else {
            iconManager.setIcons(placemark, iconsStyle.createIconDescs(metadata.data, range.styleFor(metadata.selection)))
        }
    }

    enum class ZoomRange(override val start: Float, override val end: Float) : Range {
        SMALL(11f, 13f),
        MEDIUM(13f, 15f),
        BIG(15f, Float.MAX_VALUE);

        internal fun styleFor(selection: Selection?): TransportIconStyle = when (this) {
            SMALL -> if (selection == null) TransportIconStyle.SMALL_ICON else TransportIconStyle.MEDIUM_ICON
            MEDIUM -> when (selection) {
                Selection.TRANSPORT -> TransportIconStyle.MEDIUM_ICON_TEXT_SELECT
                Selection.LINE -> TransportIconStyle.MEDIUM_ICON_TEXT
                null -> TransportIconStyle.MEDIUM_ICON
            }
            BIG -> if (selection == Selection.TRANSPORT) TransportIconStyle.BIG_ICON_TEXT_SELECT else TransportIconStyle.BIG_ICON_TEXT
        }
    }
}
