/*
 * Describes one jam change on a masstransit route, either an update or an outdating, and prints
 * the route's jams summary, or null when the route has no jams.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import com.yandex.mapkit.transport.masstransit.Route

class RouteJamsEvent(internal val eventType: RouteJamsEvent.EventType, private val route: Route) {
    enum class EventType {
        UPDATED,
        OUTDATED
    }

    override fun toString() = "RouteJamsEvent(eventType=$eventType, route jams=${route.jams?.realToString()})"
}
