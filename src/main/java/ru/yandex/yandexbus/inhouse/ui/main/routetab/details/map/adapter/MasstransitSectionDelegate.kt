/*
 * Draws the public transport sections of a route as coloured polylines whose stroke width follows
 * the map's zoom range. Outline, gradient and width values are read from resources once, at
 * construction. createPolyline builds the line with those settings. updatePolyline refreshes the
 * width and then has MasstransitRoutePainter fill in the line for the section's subpolyline. That
 * last step needs the painter to hold a painted route and the subpolyline to pass isForward;
 * otherwise it logs an error and only the width changes.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.adapter

import android.content.Context
import android.content.res.Resources
import android.support.annotation.ColorInt

import com.yandex.mapkit.map.ColoredPolylineMapObject
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.getColorCompat
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.MasstransitRoutePainter
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.isForward
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.RouteMapZoomRange
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.MasstransitSectionElement
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.RouteElement

import timber.log.Timber

internal class MasstransitSectionDelegate(context: Context, private val routePainter: MasstransitRoutePainter) : PolylineDelegate<RouteElement>() {
    private val resources: Resources = context.resources
    @ColorInt private val outlineColor = context.getColorCompat(R.color.masstransit_line_outline_color)
    private val outlineWidth = resources.getDimension(R.dimen.masstransit_line_outline_width)
    private val gradientLength = resources.getDimension(R.dimen.masstransit_line_gradient_length)
    private val defaultStrokeWidth = resources.getDimension(R.dimen.masstransit_line_stroke_width_default)
    private val mediumStrokeWidth = resources.getDimension(R.dimen.masstransit_line_stroke_width_medium)
    private val smallStrokeWidth = resources.getDimension(R.dimen.masstransit_line_stroke_width_small)

    override fun createPolyline(collection: MapObjectCollection, element: RouteElement) = (element as MasstransitSectionElement).let {
        collection.addColoredPolyline().apply {
            isInnerOutlineEnabled = false
            this.outlineColor = this@MasstransitSectionDelegate.outlineColor
            this.outlineWidth = this@MasstransitSectionDelegate.outlineWidth
            strokeWidth = resolveStrokeWidth()
            gradientLength = this@MasstransitSectionDelegate.gradientLength
            // Earlier sections get a higher z so they draw on top where lines overlap. For
            // example, with sectionsSize 5, positionInRoute 1 gives 4 and positionInRoute 4 gives
            // 1.
            zIndex = (it.sectionsSize - it.positionInRoute).toFloat()
        }
    }

    override fun updatePolyline(mapObject: MapObject, element: RouteElement) {
        (element as MasstransitSectionElement).let {
            (mapObject as ColoredPolylineMapObject).strokeWidth = resolveStrokeWidth()
            // The stroke width is set before these checks, so a zoom change still resizes the line
            // even when the painting below is skipped.
            val subpolyline = it.subpolyline
            // Without a painted route the painter has no geometry to colour this section from, so
            // the update stops here.
            if (!routePainter.painted) {
                Timber.e("Failed to draw colored polyline: correct route is not set")
                return
            }
            if (!isForward(subpolyline)) {
                Timber.e("Failed to draw colored polyline: subpolyine is not supported")
                return
            }
            // The colours and segments come from the painter's current route for the span this
            // subpolyline covers.
            routePainter.routePainter.updatePolyline(mapObject, subpolyline)
        }
    }

    /**
     * Only BIG and MEDIUM have their own widths; every other zoomRange value, including any added
     * later, falls back to the small width.
     */
    private fun resolveStrokeWidth() = when (zoomRange) {
        RouteMapZoomRange.BIG -> defaultStrokeWidth
        RouteMapZoomRange.MEDIUM -> mediumStrokeWidth
        else -> smallStrokeWidth
    }
}
