/*
 * Extension helpers that return a RouteModel's MapKit route object only when its routeType matches
 * the wanted kind, and null otherwise.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map

import com.yandex.mapkit.directions.driving.DrivingRoute
import com.yandex.mapkit.transport.masstransit.Route

import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.RouteType
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel

/**
 * A TAXI model is cast to TaxiRouteModel, so a TAXI model of any other class would throw
 * ClassCastException.
 */
fun RouteModel.extractDrivingRoute(): DrivingRoute? {
    return takeIf { routeType == RouteType.TAXI }?.run {
        (this as TaxiRouteModel)
                .drivingRoute
    }
}

/**
 * Same pattern for MASSTRANSIT, with a cast to MasstransitRouteModel.
 */
fun RouteModel.extractMasstransitRoute(): Route? {
    return takeIf { routeType == RouteType.MASSTRANSIT }?.run {
        (this as MasstransitRouteModel)
                .nativeRoute
    }
}
