/*
 * Turns mass-transit routing calls into rx Singles. Route requests and URI resolution both go
 * through makeRoutesRequest, which takes a function that starts a session with a given listener,
 * so only the session-starting call differs between them. Summaries use their own emitter of the
 * same shape. Each public method maps an empty result to NoRoutesFound, wraps router errors in
 * YandexRuntimeException and cancels the session on unsubscribe. The companion helpers are public
 * and are reused by the separate request classes.
 */
package ru.yandex.yandexbus.inhouse.service.masstransit

import com.yandex.mapkit.RequestPoint
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.transport.masstransit.MasstransitOptions
import com.yandex.mapkit.transport.masstransit.MasstransitRouter
import com.yandex.mapkit.transport.masstransit.Route
import com.yandex.mapkit.transport.masstransit.Session
import com.yandex.mapkit.transport.masstransit.Summary
import com.yandex.mapkit.transport.masstransit.SummarySession
import com.yandex.mapkit.transport.masstransit.TimeOptions
import com.yandex.runtime.Error
import ru.yandex.yandexbus.inhouse.extensions.mapkit.toRequestPoint
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.utils.exception.YandexRuntimeException
import rx.Single
import rx.android.schedulers.AndroidSchedulers

class RxMasstransitRouter(internal val masstransitRouter: MasstransitRouter) {

    /**
     * avoidTypes is passed as the first list parameter of makeMasstransitOptions and acceptTypes
     * as the second. limitation only affects the time options.
     */
    fun requestRoutes(from: Point, to: Point, avoidTypes: List<VehicleType>, acceptTypes: List<VehicleType>,
                      limitation: TimeLimitation?): Single<List<Route>> = makeRoutesRequest {
        masstransitRouter.requestRoutes(makeRequestPoints(from, to), makeMasstransitOptions(avoidTypes, acceptTypes, limitation), it)
    }

    /**
     * Options are always built with a null limitation, so summaries use default TimeOptions. No
     * subscribeOn is applied here, unlike in makeRoutesRequest.
     */
    fun requestRoutesSummary(from: Point, to: Point, avoidTypes: List<VehicleType>,
                             acceptTypes: List<VehicleType>): Single<List<Summary>> = Single.fromEmitter<List<Summary>> { emitter ->
        val session = masstransitRouter.requestRoutesSummary(makeRequestPoints(from, to),
                makeMasstransitOptions(avoidTypes, acceptTypes, null), object : SummarySession.SummaryListener {
            override fun onMasstransitSummaries(summaries: List<Summary>) =
                    if (summaries.isEmpty()) emitter.onError(NoRoutesFound()) else emitter.onSuccess(summaries)

            override fun onMasstransitSummariesError(error: Error) =
                    emitter.onError(YandexRuntimeException("Error during fetching route summary details", error))
        })
        emitter.setCancellation { session.cancel() }
    }

    /**
     * makeRoutesRequest already turns an empty list into NoRoutesFound, so first() here only sees
     * a non-empty list and emits its first route.
     */
    fun resolveUri(uri: String, limitation: TimeLimitation?): Single<Route> = makeRoutesRequest {
        masstransitRouter.resolveUri(uri, makeTimeOptions(limitation), it)
    }.map { it.first() }

    companion object {
        /**
         * Holds every VehicleType except UNKNOWN. It is used to tell whether the accepted list
         * leaves out any real type.
         */
        private val knownVehicleTypes = VehicleType.values().filter { it != VehicleType.UNKNOWN }

        fun makeRequestPoints(from: Point, to: Point): List<RequestPoint> {
            val fromRequestPoint = from.toRequestPoint()
            val toRequestPoint = to.toRequestPoint()
            return listOf(fromRequestPoint, toRequestPoint)
        }

        /**
         * The caller passes a lambda that starts a session with the supplied listener. It is
         * called once per subscription, and the session it returns is what unsubscribing cancels.
         */
        fun makeRoutesRequest(sessionCreator: (Session.RouteListener) -> Session): Single<List<Route>> {
            return Single
                    .fromEmitter<List<Route>> { subscriber ->
                        val routeListener = object : Session.RouteListener {

                            override fun onMasstransitRoutes(routes: List<Route>) {
                                if (routes.isEmpty()) {
                                    subscriber.onError(NoRoutesFound())
                                    return
                                }
                                subscriber.onSuccess(routes)
                            }

                            override fun onMasstransitRoutesError(error: Error) {
                                subscriber.onError(YandexRuntimeException("Error during fetching routes details", error))
                            }
                        }

                        // sessionCreator runs inside the emitter body, so with the subscribeOn
                        // below the session is started on the Android main thread whatever thread
                        // subscribes.
                        val session = sessionCreator(routeListener)

                        subscriber.setCancellation {
                            session.cancel()
                        }
                    }
                    .subscribeOn(AndroidSchedulers.mainThread())
        }

        /**
         * A null limitation falls back to a default-constructed TimeOptions instead of passing
         * null on.
         */
        fun makeTimeOptions(limitation: TimeLimitation?): TimeOptions {
            return limitation?.toTimeOptions() ?: TimeOptions()
        }

        fun makeMasstransitOptions(_includedTypes: List<VehicleType>,
                                   allowedTypes: List<VehicleType>,
                                   limitation: TimeLimitation?): MasstransitOptions {
            // containsAll ignores order, duplicates and extra UNKNOWN entries. For example, a list
            // holding every non-UNKNOWN value gives true, while one missing any single type gives
            // false.
            val isAllTypesAllowed = allowedTypes.containsAll(knownVehicleTypes)
            return when (isAllTypesAllowed) {
                // When every known type is allowed, both type lists are sent empty and
                // _includedTypes is ignored even if it is non-empty.
                true -> MasstransitOptions(listOf(), listOf(), makeTimeOptions(limitation))
                // Otherwise each list is converted to its rawType values, keeping the same order.
                false -> MasstransitOptions(
                        _includedTypes.map { it.rawType },
                        allowedTypes.map { it.rawType },
                        makeTimeOptions(limitation)
                )
            }
        }
    }
}
