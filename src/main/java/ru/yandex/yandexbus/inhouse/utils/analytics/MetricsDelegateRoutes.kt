/*
 * Fills string attribute maps for route analytics. Transport routes get night, alert, filter,
 * alternative and transfer-count entries, and taxi routes get operator and cost entries. Route
 * types map to fixed names. Callers pass a mutable map that is filled in place, with existing keys
 * overwritten. markStartTime keeps a timestamp in state shared by the whole object.
 */
package ru.yandex.yandexbus.inhouse.utils.analytics

import ru.yandex.yandexbus.inhouse.model.alert.Closed
import ru.yandex.yandexbus.inhouse.model.alert.ClosedUntil
import ru.yandex.yandexbus.inhouse.model.alert.LastTrip
import ru.yandex.yandexbus.inhouse.model.alert.UnclassifiedAlert
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.RouteType
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import ru.yandex.yandexbus.inhouse.model.route.firstRecommendedTransportAlert

object MetricsDelegateRoutes {

    /**
     * Holds the last markStartTime value, and is 0 until that call.
     */
    private var startTimeMillis = 0L

    fun markStartTime() {
        startTimeMillis = System.currentTimeMillis()
    }

    fun addTransportAttributes(newAttributes: MutableMap<String, String>, masstransitRouteModel: MasstransitRouteModel, isAlternativeRoute: Boolean) {
        val cars = masstransitRouteModel.routeSections.flatMap { it.transports }
        // True if any transport in any section is a night one; a route with no sections gives
        // "false".
        val isNightCar = cars.any(RouteModel.Transport::isNight)
        newAttributes["is_night"] = isNightCar.toString()

        // Only the four listed alert kinds write the "alert" key; null or any other alert leaves
        // that key as it was.
        when (masstransitRouteModel.firstRecommendedTransportAlert) {
            is Closed -> "closed"
            is ClosedUntil -> "closedUntil"
            is LastTrip -> "lastTrip"
            is UnclassifiedAlert -> "unclassified"

            else -> null
        }?.let {
            newAttributes["alert"] = it
        }
        // "true" when the route has any accepted-type restriction, "false" when the set is empty.
        newAttributes["filtered"] = masstransitRouteModel.acceptTypes.isNotEmpty().toString()

        newAttributes["is_another"] = isAlternativeRoute.toString()

        newAttributes["transfers_count"] = masstransitRouteModel.transfersCount.toString()
    }

    fun addTaxiAttributes(attrs: MutableMap<String, String>, taxiRouteModel: TaxiRouteModel) {
        val rideInfo = taxiRouteModel.rideInfo
        attrs["taxi_type"] = rideInfo.taxiOperator.toString()
        rideInfo.costEstimate?.run {
            // Cost is recorded only when its value is positive; a missing or zero estimate leaves
            // taxi_cost absent, and the stored text is the estimate's own toString.
            if (value > 0) attrs["taxi_cost"] = toString()
        }
    }

    private fun convert(routeTypes: Collection<RouteType>) =
            routeTypes.toList().joinToString(separator = ", ") { routeTypeName(it) }

    /**
     * The when covers all four enum values with no else, so a new RouteType will not compile until
     * it gets a branch here.
     */
    fun routeTypeName(routeType: RouteType) = when (routeType) {
        RouteType.MASSTRANSIT -> "transport"
        RouteType.TAXI -> "taxi"
        RouteType.PEDESTRIAN -> "pedestrian"
        RouteType.BIKE -> "bike"
    }
}
