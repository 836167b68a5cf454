/*
 * Replaces any error with an empty list of mass-transit routes, so downstream code sees no routes
 * rather than a failure.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel

import rx.functions.Func1

internal object RouteBuildUseCaseRequestAllRoutesMasstransitRoutesClosure2 : Func1<Throwable, List<MasstransitRouteModel>> {
    override fun call(throwable: Throwable): List<MasstransitRouteModel> {
        return emptyList()
    }
}
