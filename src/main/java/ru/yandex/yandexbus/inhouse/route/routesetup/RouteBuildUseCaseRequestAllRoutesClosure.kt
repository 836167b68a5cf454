/*
 * Combines four separately produced route results into one RouteBuildUseCase.TimeDependentResult,
 * passing each argument through unchanged.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.model.Hotspot
import ru.yandex.yandexbus.inhouse.model.route.BikeRouteModel
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel
import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel

import rx.functions.Func4

internal object RouteBuildUseCaseRequestAllRoutesClosure : Func4<Map<MasstransitRouteModel, Hotspot?>, List<PedestrianRouteModel>, List<TaxiRouteModel>, List<BikeRouteModel>, RouteBuildUseCase.TimeDependentResult> {
    override fun call(
            massTransitRoutesMap: Map<MasstransitRouteModel, Hotspot?>,
            pedestrianRoutesList: List<PedestrianRouteModel>,
            taxiRoutesList: List<TaxiRouteModel>,
            bikeRoutesList: List<BikeRouteModel>
    ): RouteBuildUseCase.TimeDependentResult {
        // Arguments keep the order of the Func4 type parameters. The mass-transit map with its
        // hotspots comes first, then the pedestrian, taxi and bike lists, so a caller must supply
        // its sources in that same order.
        return RouteBuildUseCase.TimeDependentResult(massTransitRoutesMap, pedestrianRoutesList, taxiRoutesList, bikeRoutesList)
    }
}
