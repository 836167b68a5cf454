/*
 * Packs a driving route request into an rx Action1 that must be given a SingleEmitter. It sends
 * the request through the wrapped router's internal DrivingRouter and maps the callback to success
 * or error. It also ties the emitter's cancellation to the session.
 */
package ru.yandex.yandexbus.inhouse.service.masstransit

import com.yandex.mapkit.RequestPoint
import com.yandex.mapkit.directions.driving.DrivingOptions
import com.yandex.mapkit.directions.driving.DrivingRoute
import com.yandex.mapkit.directions.driving.DrivingSession
import com.yandex.runtime.Error
import ru.yandex.yandexbus.inhouse.utils.exception.YandexRuntimeException
import rx.SingleEmitter
import rx.functions.Action1

class RxDrivingRouterRequestRoutesAction(
        private val router: RxDrivingRouter,
        private val waypoints: List<RequestPoint>,
        private val options: DrivingOptions
) : Action1<Any?> {

    override fun call(wrapper: Any?) {
        // The argument is typed Any? but must be a SingleEmitter of route lists. Anything else,
        // including null, makes this cast throw before any request is sent.
        @Suppress("UNCHECKED_CAST")
        val emitter = wrapper as SingleEmitter<List<DrivingRoute>>

        val routeListener = object : DrivingSession.DrivingRouteListener {
            override fun onDrivingRoutes(routes: List<DrivingRoute>) {
                // An empty list is reported as NoRoutesFound rather than as a success with no
                // routes.
                if (routes.isEmpty()) {
                    emitter.onError(NoRoutesFound())
                    return
                }
                emitter.onSuccess(routes)
            }

            override fun onDrivingRoutesError(error: Error) =
                 emitter.onError(YandexRuntimeException("Error during fetching routes details", error))
        }

        val session = router.drivingRouter.requestRoutes(waypoints, options, routeListener)
        emitter.setCancellation { session.cancel() }
    }
}
