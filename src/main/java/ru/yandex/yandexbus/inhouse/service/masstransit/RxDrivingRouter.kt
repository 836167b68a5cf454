/*
 * Wraps the callback-based driving router in rx Singles. Each subscription starts one router
 * request, and the listener turns its single callback into success or error. Unsubscribing cancels
 * the session. An empty route or summary list becomes a NoRoutesFound error, and router errors are
 * wrapped in YandexRuntimeException. RxDrivingRouterRequestRoutesAction reaches the wrapped router
 * directly through the internal drivingRouter field.
 */
package ru.yandex.yandexbus.inhouse.service.masstransit

import com.yandex.mapkit.RequestPoint
import com.yandex.mapkit.directions.driving.DrivingOptions
import com.yandex.mapkit.directions.driving.DrivingRoute
import com.yandex.mapkit.directions.driving.DrivingRouter
import com.yandex.mapkit.directions.driving.DrivingSession
import com.yandex.mapkit.directions.driving.DrivingSummarySession
import com.yandex.mapkit.directions.driving.Summary
import com.yandex.runtime.Error
import ru.yandex.yandexbus.inhouse.geometry.Point
import ru.yandex.yandexbus.inhouse.geometry.toRequestPoint
import ru.yandex.yandexbus.inhouse.utils.exception.YandexRuntimeException
import rx.Single

class RxDrivingRouter(internal val drivingRouter: DrivingRouter) {

    companion object {
        /**
         * Builds a two-point waypoint list in travel order, start then destination, in the form
         * the waypoints parameters below take.
         */
        fun makeRequestPoints(from: Point, to: Point): List<RequestPoint> {
            return listOf(from.toRequestPoint(), to.toRequestPoint())
        }
    }

    /**
     * No scheduler is set, so the router call runs on whichever thread subscribes. Nothing is sent
     * until subscription, and each new subscription sends a fresh request.
     */
    fun requestRoutes(waypoints: List<RequestPoint>, options: DrivingOptions): Single<List<DrivingRoute>> =
            Single.fromEmitter<List<DrivingRoute>> { subscriber ->
                val session = drivingRouter.requestRoutes(waypoints, options, object : DrivingSession.DrivingRouteListener {
                    override fun onDrivingRoutes(routes: List<DrivingRoute>) =
                            if (routes.isEmpty()) subscriber.onError(NoRoutesFound()) else subscriber.onSuccess(routes)

                    override fun onDrivingRoutesError(error: Error) =
                            subscriber.onError(YandexRuntimeException("Error during fetching driving routes", error))
                })
                // The cancellation is registered with the session just started, so unsubscribing
                // from the Single cancels that in-flight request.
                subscriber.setCancellation { session.cancel() }
            }

    fun requestRoutesSummary(waypoints: List<RequestPoint>,
                             options: DrivingOptions): Single<List<Summary>> {
        return Single.fromEmitter<List<Summary>> { subscriber ->

            val summaryListener = object: DrivingSummarySession.DrivingSummaryListener {
                // The early return stops an empty list from also reaching onSuccess, because a
                // Single accepts only one terminal signal.
                override fun onDrivingSummaries(summaries: List<Summary>) {
                    if (summaries.isEmpty()) {
                        subscriber.onError(NoRoutesFound())
                        return
                    }
                    subscriber.onSuccess(summaries)
                }
                override fun onDrivingSummariesError(error: Error) {
                    subscriber.onError(YandexRuntimeException("Error during fetching summary metadata", error))
                }
            }

            val session = drivingRouter.requestRoutesSummary(waypoints, options, summaryListener)

            subscriber.setCancellation {
                session.cancel()
            }
        }
    }
}
