/*
 * Draws taxi sections of a route as colored polylines on the map. createPolyline fixes the
 * outline, gradient, z-index and an initial stroke width chosen from the inherited zoomRange.
 * updatePolyline resets the width for the current zoom and reapplies geometry and style from the
 * shared TaxiRoutePainter through RouteHelper. The painter must hold a non-null route before any
 * update, or that call throws.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.adapter

import android.content.Context
import android.support.annotation.ColorInt

import com.yandex.mapkit.directions.driving.RouteHelper
import com.yandex.mapkit.map.ColoredPolylineMapObject
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.getColorCompat
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.RouteMapZoomRange
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.TaxiRoutePainter
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.RouteElement
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.TaxiSectionElement

class TaxiSectionDelegate(
        context: Context,
        private val routePainter: TaxiRoutePainter
) : PolylineDelegate<RouteElement>() {
    /**
     * These values are read once at construction, as pixel floats from getDimension.
     */
    private val resources = context.resources
    @ColorInt private val outlineColor = context.getColorCompat(R.color.masstransit_line_outline_color)
    private val outlineWidth = resources.getDimension(R.dimen.masstransit_line_outline_width)
    private val gradientLength = resources.getDimension(R.dimen.masstransit_line_gradient_length)
    private val strokeWidthDefault = resources.getDimension(R.dimen.masstransit_line_stroke_width_default)
    private val strokeWidthMedium = resources.getDimension(R.dimen.masstransit_line_stroke_width_medium)
    private val strokeWidthSmall = resources.getDimension(R.dimen.masstransit_line_stroke_width_small)

    override fun createPolyline(collection: MapObjectCollection, element: RouteElement): MapObject {
        element as TaxiSectionElement
        val mapObject = collection.addColoredPolyline().apply {
            isInnerOutlineEnabled = false
            // The this@ qualifier is needed because apply's receiver has properties of the same
            // names; without it each line would assign a property to itself.
            outlineColor = this@TaxiSectionDelegate.outlineColor
            outlineWidth = this@TaxiSectionDelegate.outlineWidth
            strokeWidth = currentStrokeWidth
            gradientLength = this@TaxiSectionDelegate.gradientLength
            // A later position in the route gives a lower z-index, so earlier sections draw on
            // top; for example, with 5 sections, position 1 gets 4 and position 4 gets 1.
            zIndex = (element.sectionsSize - element.positionInRoute).toFloat()
        }
        return mapObject
    }

    override fun updatePolyline(mapObject: MapObject, element: RouteElement) {
        element as TaxiSectionElement
        val polylineMapObject = mapObject as ColoredPolylineMapObject
        polylineMapObject.strokeWidth = currentStrokeWidth
        val taxiRoutePainter = routePainter
        // The !! throws NullPointerException if the painter has no route yet.
        RouteHelper.updatePolyline(polylineMapObject, taxiRoutePainter.route!!, taxiRoutePainter.style)
    }

    /**
     * Only BIG and MEDIUM get their own widths; SMALL, INFO and any other range fall through to
     * the small width.
     */
    private val currentStrokeWidth: Float
        get() {
            return when (zoomRange) {
                RouteMapZoomRange.BIG -> strokeWidthDefault
                RouteMapZoomRange.MEDIUM -> strokeWidthMedium
                else -> strokeWidthSmall
            }
        }
}
