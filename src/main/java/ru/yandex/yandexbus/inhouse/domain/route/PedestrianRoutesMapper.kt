/*
 * Maps each pedestrian route to a model through the use case's routeModelFactory, keeping the
 * routes' order.
 */
package ru.yandex.yandexbus.inhouse.domain.route

import com.yandex.mapkit.transport.masstransit.Route

import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint

import rx.functions.Func1

class PedestrianRoutesMapper(
        private val useCase: PedestrianRouteBuildUseCase,
        private val from: RoutePoint,
        private val to: RoutePoint
) : Func1<List<Route>, List<PedestrianRouteModel>> {
    /**
     * The factory's general result is cast down to PedestrianRouteModel. A null or a model of
     * another type makes the cast throw, which fails the whole mapping.
     */
    override fun call(routes: List<Route>) =
            routes.map { useCase.routeModelFactory.createRoute(it, from, to) as PedestrianRouteModel }
}
