/*
 * Builds and restyles map placemarks for the stops of a route. createPlacemark puts a placemark at
 * the stop's point, stores the element on it and gives it the highest z-index. updatePlacemark
 * then picks icon descriptions from the element's transport, transfer and favorite flags, the
 * `selected` argument and the inherited zoomRange, and shows them or clears the icon through one
 * GlideIconManager. That manager is shared with TransferIconHelper, which draws transfer stops.
 * The two cached descriptions are built once in init from the cityLocationInfo value at
 * construction time.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.adapter

import android.content.Context
import android.graphics.Color
import android.support.annotation.ColorInt
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.ColorUtils

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.map.MapObjectLayer
import ru.yandex.yandexbus.inhouse.map.Placemark
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.route.preview.UndergroundIconProvider
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.StopIconDescs
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.StopIconStyles
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.RouteMapZoomRange
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.TransferIconHelper
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.RouteElement
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.StopElement
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconDesc
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager

import rx.Observable
import rx.subjects.PublishSubject

class StopDelegate(private val context: Context) : PlacemarkDelegate() {
    private val stopClicksSubject = PublishSubject.create<StopElement>()
    /**
     * Exposed as a plain Observable so subscribers can read clicks but cannot push into the
     * subject.
     */
    val stopClicks: Observable<StopElement> = stopClicksSubject

    var cityLocationInfo: CityLocationInfo = CityLocationInfo.UNKNOWN
    var stopIconDesc: GlideIconDesc
    var undergroundIconDesc: GlideIconDesc

    private val iconManager = GlideIconManager(context)
    private val transferIconHelper = TransferIconHelper(iconManager)

    /**
     * Initializers run in declaration order, so cityLocationInfo still holds UNKNOWN here;
     * assigning it later does not rebuild these two descriptions.
     */
    init {
        val iconRes = UndergroundIconProvider.getIconRes(cityLocationInfo)
        undergroundIconDesc = GlideIconDesc(iconRes, StopIconStyles.getUndergroundIconStyle())
        stopIconDesc = StopIconDescs.getDesc(UndergroundIconProvider.getBackgroundRes(cityLocationInfo))
    }

    /**
     * The cast throws ClassCastException for any element that is not a StopElement. The element is
     * kept as userData so it can be read back from the map object, and the maximum z-index keeps
     * stops above the other objects in the layer.
     */
    override fun createPlacemark(layer: MapObjectLayer, element: RouteElement): Placemark {
        element as StopElement
        return layer.createPlacemark(element.point, PlacemarkExtras(context))
                .apply {
                    mapObject.userData = element
                    zIndex = Float.MAX_VALUE
                }
    }

    /**
     * Branch order matters: a null transport is handled before the transfer check, and transfers
     * before underground stops. The `selected` argument chooses icon size and variant, while
     * element.isSelected only decides the transfer's active state.
     */
    override fun updatePlacemark(placemark: Placemark, element: RouteElement, selected: Boolean) {
        element as StopElement
        val transport = element.transport
        when {
            transport == null -> {
                // A transfer with no transport is drawn only while it is selected, using the
                // default description marked active; any other stop without transport loses its
                // icon.
                if (element.isTransfer && element.isSelected) {
                    val defaultDesc = StopIconDescs.getDefaultDesc()
                    defaultDesc.isActive = true
                    iconManager.showIcon(placemark, defaultDesc)
                } else {
                    iconManager.clearIcon(placemark)
                }
            }
            element.isTransfer -> {
                val isSelected = element.isSelected
                val isFavorite = element.isFavorite
                // Size table, for example: MEDIUM unselected gives MEDIUM, SMALL selected gives
                // LARGE, INFO always gives TINY. Any other zoom range yields null and hides the
                // icon.
                val largeIconSize = when (zoomRange) {
                    RouteMapZoomRange.BIG -> TransferIconHelper.IconSize.LARGE
                    RouteMapZoomRange.MEDIUM -> if (selected) TransferIconHelper.IconSize.LARGE else TransferIconHelper.IconSize.MEDIUM
                    RouteMapZoomRange.SMALL -> if (selected) TransferIconHelper.IconSize.LARGE else TransferIconHelper.IconSize.SMALL
                    RouteMapZoomRange.INFO -> TransferIconHelper.IconSize.TINY
                    else -> null
                }
                if (largeIconSize == null) {
                    iconManager.clearIcon(placemark)
                    return
                }
                val isUnderground = transport.type == VehicleType.UNDERGROUND
                // At INFO zoom, createUndergroundDesc, getIconDesc and getUndergroundIconDesc all
                // return null, so the helper receives a TINY size with null descriptions.
                val largeIconDesc = if (isUnderground) createUndergroundDesc(selected, transport.color) else getIconDesc(selected, isFavorite)
                val undergroundIconDesc = if (isUnderground) getUndergroundIconDesc(selected) else null
                transferIconHelper.setTransferIcon(
                        placemark, transport, isSelected, largeIconDesc, largeIconSize, undergroundIconDesc)
            }
            transport.type == VehicleType.UNDERGROUND -> {
                val undergroundDesc = createUndergroundDesc(selected, transport.color)
                // descs is null only when the background is null, which happens outside BIG,
                // MEDIUM and SMALL. Only the colored background is marked active, not the icon
                // drawn over it.
                val descs = undergroundDesc?.let {
                    val desc = getUndergroundIconDesc(selected)
                    undergroundDesc.isActive = true
                    listOf(undergroundDesc, desc)
                }
                if (descs != null) {
                    iconManager.showIcon(placemark, descs)
                } else {
                    iconManager.clearIcon(placemark)
                }
            }
            else -> {
                // A plain, non-transfer, non-underground stop draws a single icon, active whenever
                // it exists.
                val iconDesc = getIconDesc(selected, element.isFavorite)
                if (iconDesc != null) {
                    iconDesc.isActive = true
                    iconManager.showIcon(placemark, iconDesc)
                } else {
                    iconManager.clearIcon(placemark)
                }
            }
        }
    }

    /**
     * At MEDIUM zoom an unselected stop falls back to stopIconDesc, the city background, and at
     * SMALL zoom it gets no overlay icon at all.
     */
    private fun getUndergroundIconDesc(selected: Boolean): GlideIconDesc? {
        return when (zoomRange) {
            RouteMapZoomRange.BIG -> undergroundIconDesc
            RouteMapZoomRange.MEDIUM -> if (selected) undergroundIconDesc else stopIconDesc
            RouteMapZoomRange.SMALL -> if (selected) undergroundIconDesc else null
            else -> null
        }
    }

    /**
     * A selected stop always gets the large selected variant at any of the three zoom ranges; an
     * unselected stop gets the favorite or on-route icon sized to match the zoom.
     */
    private fun getIconDesc(selected: Boolean, isFavorite: Boolean): GlideIconDesc? {
        return if (selected) {
            getSelectedIconDesc(isFavorite)
        } else {
            when (zoomRange) {
                RouteMapZoomRange.BIG ->
                    if (isFavorite) StopIconDescs.getDesc(R.drawable.stops_favorite_large)
                    else StopIconDescs.getDesc(R.drawable.stops_on_route_large)

                RouteMapZoomRange.MEDIUM ->
                    if (isFavorite) StopIconDescs.getDesc(R.drawable.stops_favorite_medium)
                    else StopIconDescs.getDesc(R.drawable.stops_on_route_medium)

                RouteMapZoomRange.SMALL ->
                    if (isFavorite) StopIconDescs.getDesc(R.drawable.stops_favorite_small)
                    else StopIconDescs.getDesc(R.drawable.stops_on_route_small)
                else -> null
            }
        }
    }

    /**
     * Selection bumps the background to the large drawable at MEDIUM and SMALL zoom. The tint
     * comes from getUndergroundBackgroundColor.
     */
    private fun createUndergroundDesc(selected: Boolean, @ColorInt backgroundColor: Int?): GlideIconDesc? {
        val iconRes = when (zoomRange) {
            RouteMapZoomRange.BIG -> R.drawable.stops_on_route_underground_background_large
            RouteMapZoomRange.MEDIUM -> if (selected) R.drawable.stops_on_route_underground_background_large else R.drawable.stops_on_route_underground_background_medium
            RouteMapZoomRange.SMALL -> if (selected) R.drawable.stops_on_route_underground_background_large else R.drawable.stops_on_route_underground_background_small
            else -> null
        }
        return if (iconRes != null) {
            GlideIconDesc(iconRes, StopIconStyles.getUndergroundStyle(), getUndergroundBackgroundColor(selected, backgroundColor))
        } else {
            null
        }
    }

    /**
     * A null vehicle color falls back to the default underground color from resources; selection
     * then darkens whichever color was chosen.
     */
    @ColorInt
    private fun getUndergroundBackgroundColor(selected: Boolean, @ColorInt vehicleColor: Int?): Int {
        val baseColor = vehicleColor ?:
                ContextCompat.getColor(context, R.color.stop_on_route_underground_default_background)

        return if (selected) baseColor.darken() else baseColor
    }

    /**
     * Returns null outside BIG, MEDIUM and SMALL, so a selected stop at INFO zoom gets no icon
     * from this path.
     */
    private fun getSelectedIconDesc(isFavorite: Boolean): GlideIconDesc? {
        return when (zoomRange) {
            RouteMapZoomRange.BIG, RouteMapZoomRange.MEDIUM, RouteMapZoomRange.SMALL -> {
                if (isFavorite) StopIconDescs.getDesc(R.drawable.stops_favorite_large_selected)
                else StopIconDescs.getDesc(R.drawable.stops_on_route_large_selected)
            }
            else -> null
        }
    }

    // Raises saturation and lowers lightness by the same step, clamped to [0, 1]
    @ColorInt
    private fun Int.darken(): Int {
        val hsl = FloatArray(3)
        ColorUtils.RGBToHSL(
                Color.red(this),
                Color.green(this),
                Color.blue(this),
                hsl)
        // Worked example: saturation 0.95 becomes 1.0 after clamping, and lightness 0.5 becomes
        // 0.421875. HSLToColor returns an opaque color, so the alpha of the input is not kept.
        hsl[1] = (hsl[1] + .078125f).coerceAtMost(1f)
        hsl[2] = (hsl[2] - .078125f).coerceAtLeast(0f)
        return ColorUtils.HSLToColor(hsl)
    }
}
