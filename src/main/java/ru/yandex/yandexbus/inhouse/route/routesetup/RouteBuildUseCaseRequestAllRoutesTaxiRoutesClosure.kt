/*
 * Replaces any error with an empty list of taxi routes, discarding the Throwable.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel

import rx.functions.Func1

internal object RouteBuildUseCaseRequestAllRoutesTaxiRoutesClosure : Func1<Throwable, List<TaxiRouteModel>> {
    override fun call(throwable: Throwable): List<TaxiRouteModel> {
        return emptyList()
    }
}
