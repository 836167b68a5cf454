/*
 * Matches a route section that is not a walk and has transports but no departure time.
 * BlockConverter uses the shared instance to decide whether to show the reminder item.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.model.route.RouteModel

internal class RouteWithoutDepartureTimePredicate : (RouteModel.RouteSection) -> Boolean {

    override fun invoke(section: RouteModel.RouteSection): Boolean {
        return !section.isWalk
                && section.hasTransports
                && section.departureTime == null
    }

    companion object {
        val instance = RouteWithoutDepartureTimePredicate()
    }
}
