/*
 * Read-only properties that summarise a route by scanning its sections.
 */
package ru.yandex.yandexbus.inhouse.model.route

import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.alert.ThreadAlert
import ru.yandex.yandexbus.inhouse.route.variants.AlertComparator

val MasstransitRouteModel.firstRecommendedTransportAlert: ThreadAlert?
    get() {
        // Only the first section with any alerts counts; among that section's alerts the smallest
        // by AlertComparator wins. The result is null when no section has alerts.
        return routeSections
                .firstOrNull {
                    it.recommendedTransportsAlerts.isNotEmpty()
                }?.recommendedTransportsAlerts?.minWith(AlertComparator.INSTANCE)
    }

val MasstransitRouteModel.transportTypes: Set<VehicleType>
    get() {
        return routeSections.flatMap { it.transportTypes }.toSet()
    }

val RouteModel.firstMasstransitSection: RouteModel.RouteSection?
    get() = routeSections.firstOrNull { it.hasTransports }
