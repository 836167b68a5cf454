/*
 * Turns MapKit jam callbacks into RxJava 1 Observables. On subscribe, each function registers a
 * fresh listener on its route and forwards every update or outdating as an event. The listener is
 * removed again when the subscription is cancelled. These streams only emit and never complete or
 * fail, and with LATEST backpressure a slow subscriber receives only the newest pending event.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import com.yandex.mapkit.directions.driving.ConditionsListener
import com.yandex.mapkit.directions.driving.DrivingRoute
import com.yandex.mapkit.transport.masstransit.Jams
import com.yandex.mapkit.transport.masstransit.Route
import com.yandex.mapkit.transport.masstransit.RouteJamsListener

import rx.Emitter
import rx.Observable

import timber.log.Timber

fun DrivingRoute.jamUpdates(): Observable<DrivingRouteJamsEvent> {
    return Observable.create<DrivingRouteJamsEvent>({ emitter ->
        val listener = object : ConditionsListener {
            override fun onConditionsUpdated() {
                Timber.d("onConditionsUpdated()")
                // Driving events carry this receiver route, since the conditions callbacks pass no
                // route.
                emitter.onNext(DrivingRouteJamsEvent(DrivingRouteJamsEvent.EventType.UPDATED, this@jamUpdates))
            }

            override fun onConditionsOutdated() {
                Timber.d("onConditionsOutdated()")
                emitter.onNext(DrivingRouteJamsEvent(DrivingRouteJamsEvent.EventType.OUTDATED, this@jamUpdates))
            }
        }

        addConditionsListener(listener)

        // Runs on unsubscribe and detaches this subscription's listener from the route.
        emitter.setCancellation {
            removeConditionsListener(listener)
        }

    }, Emitter.BackpressureMode.LATEST)
}

fun Route.jamUpdates(): Observable<RouteJamsEvent> {
    return Observable.create<RouteJamsEvent>({ emitter ->
        val listener = object : RouteJamsListener {
            override fun onJamsOutdated(jamRoute: Route) {
                Timber.d("onJamsOutdated: ${jamRoute.jams?.realToString()}")
                // Masstransit events carry the route handed to the callback rather than the
                // receiver.
                emitter.onNext(RouteJamsEvent(RouteJamsEvent.EventType.OUTDATED, jamRoute))
            }

            override fun onJamsUpdated(jamRoute: Route) {
                Timber.d("onJamsUpdated: ${jamRoute.jams?.realToString()}")
                emitter.onNext(RouteJamsEvent(RouteJamsEvent.EventType.UPDATED, jamRoute))
            }
        }
        Timber.d("addJamsListener")
        addJamsListener(listener)

        emitter.setCancellation {
            Timber.d("removeJamsListener")
            removeJamsListener(listener)
        }
    }, Emitter.BackpressureMode.LATEST)
}

/**
 * Gives a short text for logs: the jam segment count and the outdated flag.
 */
fun Jams.realToString() = "{ segments size = ${segments.size}, isOutdated = $isOutdated }"
