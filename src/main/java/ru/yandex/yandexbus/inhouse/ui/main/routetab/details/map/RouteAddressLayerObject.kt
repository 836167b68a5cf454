/*
 * Shows the pin icon for one route address placemark, picked by address type and, for
 * destinations, by device locale. The layer creates it with a placemark, metadata and an optional
 * zoom range, and initialization applies the icon once. Later setZoom calls change the icon only
 * when the range becomes present or absent: null clears the placemark's icons and non-null sets
 * the pin. Replaced metadata is read on the next icon application.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map

import android.content.Context
import android.graphics.PointF
import com.yandex.mapkit.map.IconStyle
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerObject
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerObjectMetadata
import ru.yandex.yandexbus.inhouse.map.Placemark
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.map.Range
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.AddressElement
import ru.yandex.yandexbus.inhouse.utils.LocalisationUtils
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconDesc
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager

class RouteAddressLayerObject(private val context: Context,
                              private val iconManager: GlideIconManager,
                              private val placemark: Placemark<PlacemarkExtras>,
                              private var metadata: PlacemarkLayerObjectMetadata<AddressElement>,
                              zoomRange: RouteMapZoomRange?) : PlacemarkLayerObject<AddressElement, RouteMapZoomRange> {
    override fun getPlacemark() = placemark
    override fun getMetadata() = metadata
    override fun setMetadata(value: PlacemarkLayerObjectMetadata<AddressElement>) { metadata = value }

    // The icon is only re-applied when the range switches between absent and present
    override fun setZoom(range: RouteMapZoomRange?) {
        val routeRange = range as RouteMapZoomRange?
        val oldRange = zoomRange
        // An identical instance means no change; one non-null range replacing another only updates
        // the stored value, because the icon does not depend on which range it is.
        if (oldRange === routeRange) return
        zoomRange = routeRange
        if ((oldRange == null) != (routeRange == null)) {
            applyIcon(routeRange)
        }
    }

    /**
     * Holds the last applied range; its null initializer runs before the init block below, which
     * then overwrites it.
     */
    private var zoomRange: RouteMapZoomRange? = null

    init {
        // Inside initializers, zoomRange names the constructor parameter, which shadows the
        // property, so the first icon matches the range passed in.
        applyIcon(zoomRange)
        this.zoomRange = zoomRange
    }

    private fun applyIcon(zoomRange: RouteMapZoomRange?) {
        // require throws IllegalArgumentException if the placemark is no longer valid, so an icon
        // update on an invalid placemark fails instead of passing silently.
        require(placemark.isValid)
        when (zoomRange) {
            null -> GlideIconManager.clearIcons(placemark)
            else -> iconManager.setIcon(placemark, iconDesc)
        }
    }

    private val iconDesc: GlideIconDesc
        get() = when (metadata.data.type) {
            AddressElement.AddressType.DEPARTURE -> FROM_ICON_DESC
            AddressElement.AddressType.DESTINATION -> chooseToIconDesc(context)
        }

    companion object {
        private val PIN_STYLE = IconStyle().apply {
            // Anchor (0.5, 1) places the bottom centre of the image on the address point, so the
            // pin's tip marks the location.
            anchor = PointF(0.5f, 1f)
            zIndex = 3f
        }

        private val FROM_ICON_DESC = GlideIconDesc(
                R.drawable.ic_pin_from,
                PIN_STYLE
        )

        private val TO_ICON_DESC_EN = GlideIconDesc(
                R.drawable.ic_pin_to_en,
                PIN_STYLE
        )

        private val TO_ICON_DESC_RU = GlideIconDesc(
                R.drawable.ic_pin_to_ru,
                PIN_STYLE
        )

        fun chooseToIconDesc(context: Context) =
                when {
                    // A Russian locale gets the Russian destination pin; all other locales get the
                    // English one.
                    LocalisationUtils.isRussianLocale(context) -> TO_ICON_DESC_RU
                    else -> TO_ICON_DESC_EN
                }
    }
}
