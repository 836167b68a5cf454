/*
 * Draws a route's departure and destination pins on the map as placemarks. createPlacemark adds a
 * placemark at the address point on the given layer. updatePlacemark then picks the pin picture by
 * address type and passes it to the Glide-based icon manager. The selected flag has no effect on
 * the result. All three pin descriptors share one icon style held in the companion object.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.adapter

import android.content.Context
import android.graphics.PointF

import com.yandex.mapkit.map.IconStyle

import kotlin.jvm.internal.FloatCompanionObject

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.map.MapObjectLayer
import ru.yandex.yandexbus.inhouse.map.Placemark
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.AddressElement
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.RouteElement
import ru.yandex.yandexbus.inhouse.utils.LocalisationUtils
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconDesc
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager

internal class AddressDelegate(private val context: Context) : PlacemarkDelegate() {
    private val iconManager = GlideIconManager(context)

    /**
     * The element must be an AddressElement; any other RouteElement subtype makes the cast throw
     * ClassCastException.
     */
    override fun createPlacemark(layer: MapObjectLayer, element: RouteElement) =
            layer.addPlacemark((element as AddressElement).point, PlacemarkExtras(context)).apply { setZIndex(FloatCompanionObject.a()) }

    override fun updatePlacemark(placemark: Placemark, element: RouteElement, selected: Boolean) {
        val address = element as AddressElement
        when (address.type) {
            AddressElement.AddressType.DESTINATION -> {
                // Only the destination pin has Russian and English pictures, chosen from the
                // context by LocalisationUtils.isRussian; the departure pin looks the same in
                // every locale.
                val icon = if (LocalisationUtils.isRussian(context)) destinationPinIconRu else destinationPinIconEn
                iconManager.setIcon(placemark, icon)
            }
            AddressElement.AddressType.DEPARTURE -> iconManager.setIcon(placemark, departurePinIcon)
        }
    }

    companion object {
        /**
         * Anchor (0.5, 1) places the bottom centre of the picture on the point, so the pin's tip
         * marks the address. The style's z-index of 3 is shared by every pin built from it.
         */
        private val iconStyle = IconStyle().setAnchor(PointF(0.5f, 1f)).setZIndex(3f)
        private val destinationPinIconRu = GlideIconDesc(R.drawable.ic_pin_to_ru, iconStyle, null, visibleWithAnyZoom = true)
        private val destinationPinIconEn = GlideIconDesc(R.drawable.ic_pin_to_en, iconStyle, null, visibleWithAnyZoom = true)
        private val departurePinIcon = GlideIconDesc(R.drawable.ic_pin_from, iconStyle, null, visibleWithAnyZoom = true)
    }
}
