/*
 * Turns a resolved Route into a RouteModel by looking up addresses for the first and last geometry
 * points through the use case. It then zips both lookups, so the factory runs only once both names
 * have arrived.
 */
package ru.yandex.yandexbus.inhouse.domain.route

import com.yandex.mapkit.transport.masstransit.Route
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import rx.Single
import rx.functions.Func1
import rx.functions.Func2

class ResolveRouteUriUseCaseResolveRouteClosure(private val useCase: ResolveRouteUriUseCase) :
    Func1<Route, Any> {

    override fun call(route: Route): Any {
        val geometry = route.getGeometry()
        val points = geometry.getPoints()

        // first() and last() throw on a geometry with no points, and with a single point the start
        // and end are the same.
        val start = points.first()
        val end = points.last()
        val startAddress = useCase.searchAddress(start)
        val endAddress = useCase.searchAddress(end)
        return Single.zip(startAddress, endAddress, Func2<String, String, Any> { startAddressStr, endAddressStr ->
            useCase.routeFactory.createRoute(
                route,
                RoutePoint(start, startAddressStr),
                RoutePoint(end, endAddressStr))
        })
    }
}
