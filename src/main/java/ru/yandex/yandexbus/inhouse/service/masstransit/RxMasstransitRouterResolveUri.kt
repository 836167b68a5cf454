/*
 * Packages URI resolution as the session-starting function that
 * RxMasstransitRouter.makeRoutesRequest accepts. Each invocation resolves uri with time options
 * from limitation, using the default when it is null, and returns the session.
 */
package ru.yandex.yandexbus.inhouse.service.masstransit

import com.yandex.mapkit.transport.masstransit.Session
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation

class RxMasstransitRouterResolveUri(
        private val router: RxMasstransitRouter,
        private val uri: String,
        private val limitation: TimeLimitation?
) : (Session.RouteListener) -> Session {

    override fun invoke(listener: Session.RouteListener): Session {
        return router.masstransitRouter.resolveUri(uri, RxMasstransitRouter.makeTimeOptions(limitation), listener)
    }
}
