/*
 * Draws walking sections as dashed polylines with one color, dash, gap and width, all read from
 * resources once. Each element's geometry is given at creation, and both update hooks do nothing,
 * so zoom changes and new section data leave these lines as they were first drawn.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.adapter

import android.content.Context
import android.content.res.Resources

import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.getColorCompat
import ru.yandex.yandexbus.inhouse.map.MapObjectLayer
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.PedestrianRouteSections
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.PedestrianSectionElement

class PedestrianSectionLayer(context: Context, parent: MapObjectLayer<PlacemarkExtras>) :
        PolylineLayer<PedestrianSectionElement, PedestrianRouteSections, MapObject>(parent) {

    private val resources: Resources = context.resources
    private val lineColor = context.getColorCompat(R.color.pedestrian_line_color)
    /**
     * getDimensionPixelSize rounds each size to whole pixels before it is turned back into a
     * float.
     */
    private val gapLength = resources.getDimensionPixelSize(R.dimen.pedestrian_line_gap_length).toFloat()
    private val dashLength = resources.getDimensionPixelSize(R.dimen.pedestrian_line_dash_length).toFloat()
    private val strokeWidth = resources.getDimensionPixelSize(R.dimen.pedestrian_line_stroke_width).toFloat()

    override fun createMapObject(collection: MapObjectCollection, element: PedestrianSectionElement): MapObject {
        val mapObject = collection.addPolyline(element.polyline).apply {
            strokeColor = lineColor
            gapLength = this@PedestrianSectionLayer.gapLength
            dashLength = this@PedestrianSectionLayer.dashLength
            strokeWidth = this@PedestrianSectionLayer.strokeWidth
            // A lower position in the route gives a higher zIndex, so earlier sections sit above
            // later ones: with 3 sections, position 0 gets 3.
            zIndex = (element.sectionsSize - element.positionInRoute).toFloat()
        }
        return mapObject
    }

    /**
     * Left empty, so redrawRoute has no effect on walking lines.
     */
    override fun updateMapObject(mapObject: MapObject, element: PedestrianSectionElement) {
    }

    /**
     * Left empty, so a changed sections title does not touch walking lines.
     */
    override fun updateMapObjectWithSections(
            mapObject: MapObject,
            sections: PedestrianRouteSections,
            element: PedestrianSectionElement) {
    }

}
