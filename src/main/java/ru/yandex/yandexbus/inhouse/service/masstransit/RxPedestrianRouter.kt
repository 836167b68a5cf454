/*
 * Wraps the callback-based MapKit pedestrian router in RxJava 1 Singles for route summaries, full
 * routes and URI resolution. Each request builds a listener that turns a non-empty result into
 * onSuccess, an empty list into NoRoutesFound and a MapKit error into YandexRuntimeException. It
 * then starts a MapKit session and ties unsubscription to session.cancel(). Full-route and URI
 * requests share makeRoutesRequest, which receives the concrete MapKit call as a function of time
 * options and listener.
 */
package ru.yandex.yandexbus.inhouse.service.masstransit

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.transport.masstransit.PedestrianRouter
import com.yandex.mapkit.transport.masstransit.Route
import com.yandex.mapkit.transport.masstransit.Session
import com.yandex.mapkit.transport.masstransit.Summary
import com.yandex.mapkit.transport.masstransit.SummarySession
import com.yandex.mapkit.transport.masstransit.TimeOptions
import ru.yandex.yandexbus.inhouse.extensions.mapkit.toRequestPoint
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.utils.exception.YandexRuntimeException
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1

class RxPedestrianRouter(private val pedestrianRouter: PedestrianRouter) {

    fun requestRoutesSummary(from: Point, to: Point): Single<List<Summary>> {
        // No subscribeOn is applied here, so the MapKit session starts on whichever thread
        // subscribes.
        return Single.fromEmitter<List<Summary>>({ emitter ->
            val listener = object : SummarySession.SummaryListener {
                override fun onMasstransitSummaries(summaries: List<Summary>) {
                    // An empty result is reported as NoRoutesFound, so subscribers never receive
                    // an empty list as success.
                    if (summaries.isEmpty()) {
                        emitter.onError(NoRoutesFound())
                        return
                    }
                    emitter.onSuccess(summaries)
                }

                override fun onMasstransitSummariesError(error: com.yandex.runtime.Error) {
                    emitter.onError(YandexRuntimeException(
                            "Error during fetching route summary details", error))
                }
            }

            // Summaries always use default TimeOptions; there is no time limitation parameter on
            // this path.
            val session = pedestrianRouter.requestRoutesSummary(
                    toRequestPoints(from, to), TimeOptions(), listener)
            // Unsubscribing before a callback arrives cancels the MapKit session, so the listener
            // stops receiving results for a dropped subscription.
            emitter.setCancellation {
                session.cancel()
            }
        })
    }

    fun requestRoutes(from: Point, to: Point, timeLimitation: TimeLimitation?): Single<List<Route>> {
        return makeRoutesRequest(timeLimitation, RequestRoutesFunction(this, from, to))
    }

    fun resolveUri(uri: String, timeLimitation: TimeLimitation?): Single<Route> {
        // makeRoutesRequest already turns an empty list into NoRoutesFound, so first() here always
        // has at least one route.
        return makeRoutesRequest(timeLimitation, ResolveUriFunction(this, uri))
                .map(FirstRouteMapper)
    }

    private object FirstRouteMapper : Func1<List<Route>, Route> {
        override fun call(routes: List<Route>) = routes.first()
    }

    /**
     * A nested class has no implicit outer instance, so the router is passed in explicitly to
     * reach its private pedestrianRouter.
     */
    private class RequestRoutesFunction(private val router: RxPedestrianRouter,
                                        private val from: Point,
                                        private val to: Point) : Function2<TimeOptions, Session.RouteListener, Session> {

        override fun invoke(p1: TimeOptions, p2: Session.RouteListener)
                = router.pedestrianRouter.requestRoutes(toRequestPoints(from, to), p1, p2)
    }

    private class ResolveUriFunction(private val router: RxPedestrianRouter,
                                     private val uri: String) : Function2<TimeOptions, Session.RouteListener, Session> {

        override fun invoke(p1: TimeOptions, p2: Session.RouteListener)
                = router.pedestrianRouter.resolveUri(uri, p1, p2)
    }

    companion object {

        fun makeRoutesRequest(timeLimitation: TimeLimitation?,
                              routesRequest: Function2<TimeOptions, Session.RouteListener, Session>): Single<List<Route>> {
            // Routes are fetched when the Single is subscribed, not when this method is called;
            // the subscribeOn below moves that start onto the Android main thread.
            return Single.fromEmitter<List<Route>>({ emitter ->
                val listener = object : Session.RouteListener {
                    override fun onMasstransitRoutes(routes: List<Route>) {
                        if (routes.isEmpty()) {
                            emitter.onError(NoRoutesFound())
                            return
                        }
                        emitter.onSuccess(routes)
                    }

                    override fun onMasstransitRoutesError(error: com.yandex.runtime.Error) {
                        emitter.onError(YandexRuntimeException(
                                "Error during fetching routes details", error))
                    }
                }

                // A null limitation falls back to default TimeOptions rather than failing.
                val timeOptions = if (timeLimitation != null) timeLimitation.toTimeOptions() else TimeOptions()
                val session = routesRequest(timeOptions, listener)
                emitter.setCancellation {
                    session.cancel()
                }
            })
                    .subscribeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Builds a two-element list: the start point first, then the destination.
         */
        private fun toRequestPoints(from: Point, to: Point) =
                listOf(from.toRequestPoint(), to.toRequestPoint())
    }
}
