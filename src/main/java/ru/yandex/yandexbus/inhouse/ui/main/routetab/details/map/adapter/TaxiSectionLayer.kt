/*
 * Draws taxi route sections as colored polylines whose segment colors follow traffic jam levels.
 * At construction it turns the masstransit default jam style into a driving JamStyle and reads
 * outline, gradient and stroke sizes from resources once. createMapObject adds and styles a
 * polyline, updateMapObject refreshes only its stroke width, and updateMapObjectWithSections lays
 * geometry and jam colors onto it from the section's route. Stroke width is read from zoomRange
 * each time it is needed, so it follows the current zoom.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.adapter

import android.content.Context

import com.yandex.mapkit.directions.driving.JamStyle
import com.yandex.mapkit.directions.driving.JamTypeColor
import com.yandex.mapkit.directions.driving.RouteHelper
import com.yandex.mapkit.map.ColoredPolylineMapObject
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.transport.masstransit.JamType
import com.yandex.mapkit.transport.masstransit.JamUtils

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.getColorCompat
import ru.yandex.yandexbus.inhouse.map.MapObjectLayer
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.RouteMapZoomRange
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.RouteElement
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.RouteSections
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.TaxiRouteSections
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.TaxiSectionElement

class TaxiSectionLayer(
        context: Context,
        parent: MapObjectLayer<PlacemarkExtras>
) : PolylineLayer<TaxiSectionElement, TaxiRouteSections, MapObject>(parent) {

    private val resources = context.resources

    /**
     * RouteHelper.updatePolyline takes a driving JamStyle, so each masstransit default color is
     * re-keyed to the driving jam type. Masstransit CLOSED becomes driving BLOCKED, and every
     * other type maps to the one with the same name. Because when is used as an expression, a new
     * masstransit JamType constant stops compilation until it is mapped here.
     */
    private val jamStyle = JamStyle(
            JamUtils.createDefaultJamStyle().colors.map {
                val jamType = when (it.jamType) {
                    JamType.UNKNOWN -> com.yandex.mapkit.directions.driving.JamType.UNKNOWN
                    JamType.CLOSED -> com.yandex.mapkit.directions.driving.JamType.BLOCKED
                    JamType.FREE -> com.yandex.mapkit.directions.driving.JamType.FREE
                    JamType.LIGHT -> com.yandex.mapkit.directions.driving.JamType.LIGHT
                    JamType.HARD -> com.yandex.mapkit.directions.driving.JamType.HARD
                    JamType.VERY_HARD -> com.yandex.mapkit.directions.driving.JamType.VERY_HARD
                }
                JamTypeColor(jamType, it.jamColor)
            }
    )

    private val outlineColor = context.getColorCompat(R.color.masstransit_line_outline_color)
    private val outlineWidth = resources.getDimension(R.dimen.masstransit_line_outline_width)
    private val gradientLength = resources.getDimension(R.dimen.masstransit_line_gradient_length)

    private val bigStrokeWidth = resources.getDimension(R.dimen.masstransit_line_stroke_width_default)
    private val mediumStrokeWidth = resources.getDimension(R.dimen.masstransit_line_stroke_width_medium)
    private val smallStrokeWidth = resources.getDimension(R.dimen.masstransit_line_stroke_width_small)

    override fun createMapObject(collection: MapObjectCollection, element: TaxiSectionElement): MapObject {
        element as TaxiSectionElement
        val colored = collection.addColoredPolyline()
        colored.isInnerOutlineEnabled = false
        colored.outlineColor = outlineColor
        colored.outlineWidth = outlineWidth
        colored.strokeWidth = strokeWidth
        colored.gradientLength = gradientLength
        // Earlier sections get a higher zIndex and are drawn over later ones where they overlap.
        // With 5 sections, position 0 gets 5.0 and position 4 gets 1.0.
        colored.zIndex = (element.sectionsSize - element.positionInRoute).toFloat()
        return colored
    }

    /**
     * Only the width is reapplied, taken from the current zoomRange. Geometry and jam colors stay
     * as updateMapObjectWithSections last set them.
     */
    override fun updateMapObject(mapObject: MapObject, element: TaxiSectionElement) {
        mapObject as ColoredPolylineMapObject
        element as TaxiSectionElement
        mapObject.strokeWidth = strokeWidth
    }

    override fun updateMapObjectWithSections(mapObject: MapObject, sections: TaxiRouteSections, element: TaxiSectionElement) {
        mapObject as ColoredPolylineMapObject
        sections as TaxiRouteSections
        element as TaxiSectionElement
        // With no route, the polyline is left exactly as it was.
        sections.route?.let {
            RouteHelper.updatePolyline(mapObject, it, jamStyle)
        }
    }

    /**
     * INFO, SMALL and a null zoomRange (no range set) all fall back to the small width.
     */
    private val strokeWidth: Float
        get() = when (zoomRange) {
            RouteMapZoomRange.BIG -> bigStrokeWidth
            RouteMapZoomRange.MEDIUM -> mediumStrokeWidth
            RouteMapZoomRange.INFO, RouteMapZoomRange.SMALL,  null -> smallStrokeWidth
        }

}
