/*
 * Wraps a route with the view state that the details screen changes (selection, expansion, rating,
 * status text, taxi flag) and works out the times and sections once, at construction. Departure
 * and arrival times use the route's own estimations when present. Otherwise RouteUtil derives them
 * from the travel seconds and the time limitation. Each kept section wraps its transports by line
 * and gathers their alternate departure stop ids.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import ru.yandex.yandexbus.inhouse.model.Vehicle
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil

class ExtendedRouteModel(val routeModel: RouteModel, val alarmModel: AlarmModel,
        val position: Int, val timeLimitation: TimeLimitation, val isInitiallyExpanded: Boolean) {

    var isSelected: Boolean = false
    var isExpanded: Boolean = false
    var routeRate: RouteRate = RouteRate.NONE
    var statusText: String = ""
    var taxiStatus: Boolean = false
    val departureTime: DateTime = routeModel.departureEstimation ?:
            RouteUtil.getDepartureDateTime(routeModel.travelTimeSeconds, timeLimitation)
    val arrivalTime: DateTime = routeModel.arrivalEstimation ?:
            RouteUtil.getArrivalDateTime(routeModel.travelTimeSeconds, timeLimitation)
    /**
     * Sections that are neither walking nor carry transports are dropped, so an index here need
     * not match one in routeModel.routeSections.
     */
    val sections: List<ExtendedSection> = routeModel.routeSections
            .asSequence()
            .filter { it.isWalk || it.hasTransports }
            .map { ExtendedSection(it) }
            .toList()

    class ExtendedSection(val routeSection: RouteModel.RouteSection) {
        // If two transports share a lineId, associate keeps the last one.
        val transportsByLineId: Map<String, ExtendedTransport> =
                routeSection.transports.associate { it.lineId to ExtendedTransport(it) }
        // Empty ids are skipped and repeated ids collapse into one entry.
        val alternateStopIds: Set<String> = routeSection.transports.asSequence()
                .map { it.alternateDepartureStopId }
                .filter { it.isNotEmpty() }
                .toSet()

        var isVisible: Boolean = true
        var isHighlighted: Boolean = true
    }

    class ExtendedTransport(val transport: RouteModel.Transport) {
        var vehicle: Vehicle? = null
    }
}
