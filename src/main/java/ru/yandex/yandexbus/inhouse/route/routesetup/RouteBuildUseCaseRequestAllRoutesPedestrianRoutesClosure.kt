/*
 * Replaces any error with an empty list of pedestrian routes, so the failure is dropped and
 * callers see no pedestrian options.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel

import rx.functions.Func1

internal object RouteBuildUseCaseRequestAllRoutesPedestrianRoutesClosure : Func1<Throwable, List<PedestrianRouteModel>> {
    override fun call(throwable: Throwable): List<PedestrianRouteModel> {
        return emptyList()
    }
}
