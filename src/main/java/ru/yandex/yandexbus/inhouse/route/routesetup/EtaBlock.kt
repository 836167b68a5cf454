package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.model.Hotspot
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.route.BikeRouteModel
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel
import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel

/**
 * routes gives every variant one ordered route list; the masstransit variants with a forecast
 * derive it from the map keys, so order follows the map's iteration.
 */
sealed class EtaBlock<T : RouteModel>(val routes: List<T>) {

    data class Pedestrian(val _routes: List<PedestrianRouteModel>) :
            EtaBlock<PedestrianRouteModel>(_routes)

    data class Bike(val _routes: List<BikeRouteModel>) :
            EtaBlock<BikeRouteModel>(_routes)

    data class Taxi(val _routes: List<TaxiRouteModel>) :
            EtaBlock<TaxiRouteModel>(_routes)

    /**
     * Each route maps to its Hotspot (null when its forecast failed), which BlockConverter pushes
     * into the route item; routes is forecast.keys in the same order.
     */
    data class Masstransit(internal val forecast: Map<MasstransitRouteModel, Hotspot?>) :
            EtaBlock<MasstransitRouteModel>(forecast.keys.toList())

    /**
     * Routes with no forecast map, for times when they are not running.
     */
    data class NotOperatingNowMasstransit(private val _routes: List<MasstransitRouteModel>) :
            EtaBlock<MasstransitRouteModel>(_routes)

    // Masstransit routes with their forecast and the vehicle types excluded by the filter.
    data class FilteredMasstransit(internal val forecast: Map<MasstransitRouteModel, Hotspot?>,
                                   internal val excludedTypes: Set<VehicleType>) :
            EtaBlock<MasstransitRouteModel>(forecast.keys.toList())

    /**
     * Like NotOperatingNowMasstransit, plus the vehicle types the filter excluded.
     */
    data class NotOperatingNowFilteredMasstransit(private val _routes: List<MasstransitRouteModel>,
                                                  internal val excludedTypes: Set<VehicleType>) :
            EtaBlock<MasstransitRouteModel>(_routes)

}
