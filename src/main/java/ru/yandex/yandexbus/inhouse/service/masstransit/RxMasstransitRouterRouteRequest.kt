/*
 * Packages a mass-transit route request as the session-starting function that
 * RxMasstransitRouter.makeRoutesRequest accepts.
 */
package ru.yandex.yandexbus.inhouse.service.masstransit

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.transport.masstransit.Session
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation

class RxMasstransitRouterRouteRequest(
        private val router: RxMasstransitRouter,
        private val types: List<VehicleType>,
        private val allowedTypes: List<VehicleType>,
        private val limitation: TimeLimitation?,
        private val from: Point,
        private val to: Point
) : (Session.RouteListener) -> Session {

    /**
     * Options and request points are rebuilt on every invocation. types becomes the first options
     * list, allowedTypes the second, and from and to are sent in that order.
     */
    override fun invoke(listener: Session.RouteListener): Session {
        val options = RxMasstransitRouter.makeMasstransitOptions(types, allowedTypes, limitation)
        return router.masstransitRouter.requestRoutes(RxMasstransitRouter.makeRequestPoints(from, to), options, listener)
    }
}
