/*
 * Builds the map elements for a route: taxi sections, stops along a section, standalone point and
 * transport stops, and departure and destination addresses.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.model.route.RouteModel.RouteSection
import ru.yandex.yandexbus.inhouse.model.route.RouteModel.RouteStop
import ru.yandex.yandexbus.inhouse.model.route.RouteModel.Transport
import javax.inject.Inject

class RouteElementFactory @Inject constructor() {

    fun createTaxiSection(section: RouteSection, polyline: Polyline, positionInRoute: Int, sectionsSize: Int) =
            TaxiSectionElement(polyline, section.subpolyline, positionInRoute, sectionsSize)

    /**
     * Makes one element per stop of the section except the first. The last stop gets both flags
     * true when the next section has no transport. For stops [A, B, C] followed by a walk, this
     * gives B with false, false and C with true, true. An empty or single-stop section gives an
     * empty list. transport!! throws if the section has two or more stops but no recommended or
     * default transport.
     */
    fun createStopElements(info: CityLocationInfo, section: RouteSection,
                           nextSection: RouteSection?, disabledStops: Set<String?>): List<StopElement> {
        val routeStops = section.routeStops
        if (routeStops.isEmpty()) return emptyList()
        val transport = section.recommendedOrDefaultTransport
        val stopElements = ArrayList<StopElement>(routeStops.size)

        // The first stop of the section is skipped
        for (i in 1 until routeStops.size) {
            val stop = routeStops[i]
            val stopMarked = disabledStops.contains(stop.stopId)
            val lastStop = i + 1 == routeStops.size
            if (lastStop && nextSection != null && isWithoutTransport(nextSection)) {
                stopElements.add(StopElement(info, stop.position, stopMarked, true, true, transport!!, stop))
            } else {
                stopElements.add(StopElement(info, stop.position, stopMarked, false, false, transport!!, stop))
            }
        }

        return stopElements
    }

    /**
     * A section counts as having no transport if it is a walk, has no transports, or has no stops.
     */
    fun isWithoutTransport(section: RouteSection): Boolean {
        return section.isWalk || !section.hasTransports || section.routeStops.isEmpty()
    }

    /**
     * A bare point stop has no transport and no route stop, and both flags are set.
     */
    fun createPointStop(info: CityLocationInfo, point: Point): StopElement = StopElement(info, point, false, true, true, null, null)

    fun createTransportStop(info: CityLocationInfo, stop: RouteStop, transport: Transport): StopElement =
            StopElement(info, stop.position, false, true, false, transport, stop)

    fun createDepartureAddress(point: Point) = AddressElement(point, AddressElement.AddressType.DEPARTURE)

    fun createDestinationAddress(point: Point) = AddressElement(point, AddressElement.AddressType.DESTINATION)

}
