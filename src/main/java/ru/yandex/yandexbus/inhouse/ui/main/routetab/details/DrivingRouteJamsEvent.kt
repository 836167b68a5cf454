/*
 * Event that pairs a driving route with whether its traffic jam data was updated or became
 * outdated. toString prints only the event type.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import com.yandex.mapkit.directions.driving.DrivingRoute

class DrivingRouteJamsEvent(
        internal val eventType: EventType,
        private val route: DrivingRoute) {

    override fun toString(): String {
        return "RouteJamsEvent(eventType=$eventType)"
    }

    enum class EventType {
        UPDATED,
        OUTDATED,
    }

}
