/*
 * Returns whatever RouteBuildUseCase.mapMasstransitRoutes makes of the given list of mass-transit
 * routes, adding no logic of its own.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel

import rx.functions.Func1

internal class RouteBuildUseCaseRequestAllRoutesMasstransitRoutesClosure(private val useCase: RouteBuildUseCase) : Func1<List<MasstransitRouteModel>, List<MasstransitRouteModel>> {

    override fun call(routes: List<MasstransitRouteModel>): List<MasstransitRouteModel> {
        return RouteBuildUseCase.mapMasstransitRoutes(routes)
    }
}
