/*
 * Draws a route's walking sections as dashed polylines with a fixed colour, dash, gap and width.
 * These values are read from resources once, at construction. createPolyline adds the section's
 * own polyline with those settings. updatePolyline is empty, so zoom changes and updates leave
 * walking lines as they were first drawn.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.adapter

import android.content.Context
import android.content.res.Resources
import android.support.annotation.ColorInt

import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.getColorCompat
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.PedestrianSectionElement
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.RouteElement

internal class PedestrianSectionDelegate(context: Context) : PolylineDelegate<RouteElement>() {
    private val resources: Resources = context.resources
    @ColorInt private val strokeColor = context.getColorCompat(R.color.pedestrian_line_color)
    /**
     * getDimensionPixelSize rounds each dimension to whole pixels; the result is then turned into
     * a float for the polyline's properties.
     */
    private val gapLength = resources.getDimensionPixelSize(R.dimen.pedestrian_line_gap_length).toFloat()
    private val dashLength = resources.getDimensionPixelSize(R.dimen.pedestrian_line_dash_length).toFloat()
    private val strokeWidth = resources.getDimensionPixelSize(R.dimen.pedestrian_line_stroke_width).toFloat()

    override fun createPolyline(collection: MapObjectCollection, element: RouteElement) = (element as PedestrianSectionElement).let {
        collection.addPolyline(it.polyline).apply {
            this.strokeColor = this@PedestrianSectionDelegate.strokeColor
            this.gapLength = this@PedestrianSectionDelegate.gapLength
            this.dashLength = this@PedestrianSectionDelegate.dashLength
            this.strokeWidth = this@PedestrianSectionDelegate.strokeWidth
            // This uses the same z formula as transit sections, so earlier sections draw above
            // later ones across both kinds of line.
            zIndex = (it.sectionsSize - it.positionInRoute).toFloat()
        }
    }

    override fun updatePolyline(mapObject: MapObject, element: RouteElement) {}
}
