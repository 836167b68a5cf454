/*
 * Draws masstransit route sections as colored polylines whose stroke width follows the zoom range
 * held by the base layer. createMapObject sets a fixed outline and gradient style but gives the
 * line no points. updateMapObjectWithSections later hands the route and each element's subpolyline
 * to one shared RoutePainter, which fills in the line. updateMapObject only reapplies the stroke
 * width, and hasConsistentJams keeps the painter away from routes whose jam segments do not match
 * the geometry.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.adapter

import android.content.Context
import android.content.res.Resources

import com.yandex.mapkit.map.ColoredPolylineMapObject
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.transport.masstransit.JamUtils
import com.yandex.mapkit.transport.masstransit.Route
import com.yandex.mapkit.transport.masstransit.RoutePainter

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.getColorCompat
import ru.yandex.yandexbus.inhouse.map.MapObjectLayer
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.RouteMapZoomRange
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.MasstransitRouteSections
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.MasstransitSectionElement

import timber.log.Timber

class MasstransitSectionLayer(context: Context, parent: MapObjectLayer<PlacemarkExtras>) :
        PolylineLayer<MasstransitSectionElement, MasstransitRouteSections, MapObject>(parent) {

    private val resources: Resources = context.resources
    private val outlineColor = context.getColorCompat(R.color.masstransit_line_outline_color)
    private val outlineWidth = resources.getDimension(R.dimen.masstransit_line_outline_width)
    private val gradientLength = resources.getDimension(R.dimen.masstransit_line_gradient_length)
    private val strokeWidthDefault = resources.getDimension(R.dimen.masstransit_line_stroke_width_default)
    private val strokeWidthMedium = resources.getDimension(R.dimen.masstransit_line_stroke_width_medium)
    private val strokeWidthSmall = resources.getDimension(R.dimen.masstransit_line_stroke_width_small)
    private val routePainter: RoutePainter = JamUtils.createRoutePainter()

    override fun createMapObject(collection: MapObjectCollection, element: MasstransitSectionElement): MapObject {
        // The polyline starts with no points, and its points and colors arrive only through
        // routePainter in updateMapObjectWithSections.
        val mapObject = collection.addColoredPolyline().apply {
            isInnerOutlineEnabled = false
            outlineColor = this@MasstransitSectionLayer.outlineColor
            outlineWidth = this@MasstransitSectionLayer.outlineWidth
            strokeWidth = zoomStrokeWidth()
            gradientLength = this@MasstransitSectionLayer.gradientLength
            // Earlier sections get larger values so they sit above later ones: with 4 sections,
            // position 0 gets 4 and position 3 gets 1.
            zIndex = (element.sectionsSize - element.positionInRoute).toFloat()
        }
        return mapObject
    }

    /**
     * The cast holds because createMapObject in this class always returns a
     * ColoredPolylineMapObject.
     */
    override fun updateMapObject(mapObject: MapObject, element: MasstransitSectionElement) {
        (mapObject as ColoredPolylineMapObject).strokeWidth = zoomStrokeWidth()
    }

    override fun updateMapObjectWithSections(
            mapObject: MapObject,
            sections: MasstransitRouteSections,
            element: MasstransitSectionElement) {
        val polyline = mapObject as ColoredPolylineMapObject
        // Without a route nothing is painted and the polyline keeps whatever it already had.
        val route = sections.route ?: return
        if (hasConsistentJams(route)) {
            // The painter is shared by all elements, so it is reset to this route before each
            // element is painted.
            routePainter.reset(route)
            val subPolyline = element.subpolyline
            // Only a subpolyline spanning more than one segment index is painted: begin 3 to end 5
            // passes, while begin 4 to end 4 is logged and skipped.
            if (subPolyline.begin.segmentIndex < subPolyline.end.segmentIndex) {
                routePainter.updatePolyline(polyline, subPolyline)
            } else {
                Timber.d("Failed to draw colored polyline: subpolyline is not supported")
            }
        } else {
            Timber.d("Route has incorrect jams info!")
        }
    }

    private fun zoomStrokeWidth(): Float {
        // A null zoomRange, as before any zoom range is set, falls to the small width.
        return when (zoomRange) {
            RouteMapZoomRange.BIG -> strokeWidthDefault
            RouteMapZoomRange.MEDIUM -> strokeWidthMedium
            else -> strokeWidthSmall
        }
    }
}

// Jams, when present, must have exactly one segment per segment of the route geometry
fun hasConsistentJams(route: Route): Boolean {
    val jams = route.jams ?: return true
    // Example: 5 geometry points form 4 segments, so exactly 4 jam segments pass. Null jams return
    // true before this check is reached.
    return jams.segments.size == route.geometry.points.size - 1
}
