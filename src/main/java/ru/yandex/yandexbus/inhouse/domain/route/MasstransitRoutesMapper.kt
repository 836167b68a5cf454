/*
 * Maps each mass transit route to a route model through the use case's routeModelFactory. It keeps
 * the routes' order and any null results, which the use case removes afterwards.
 */
package ru.yandex.yandexbus.inhouse.domain.route

import com.yandex.mapkit.transport.masstransit.Route

import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint

import rx.functions.Func1

class MasstransitRoutesMapper(
        private val useCase: MasstransitRouteBuildUseCase,
        private val from: RoutePoint,
        private val to: RoutePoint
) : Func1<List<Route>, List<RouteModel?>> {
    override fun call(routes: List<Route>) = routes.map { useCase.routeModelFactory.createRoute(it, from, to) }
}
