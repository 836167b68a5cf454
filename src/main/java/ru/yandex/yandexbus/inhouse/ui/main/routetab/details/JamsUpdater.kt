/*
 * Turns a route's traffic-jam events into a stream of new random UUID strings, one for each
 * UPDATED event, so that no two emissions are equal. Mass-transit routes listen on the native
 * route and taxi routes on the driving route. Any other route type gives an empty stream.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.RouteType
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import rx.Observable
import java.util.UUID
import javax.inject.Inject

class JamsUpdater @Inject constructor() {

    fun jamsUpdates(route: RouteModel): Observable<String> = when (route.routeType) {
        RouteType.MASSTRANSIT -> route.nativeRoute!!.jamUpdates()
                .filter { it.eventType === RouteJamsEvent.EventType.UPDATED }
                .map { UUID.randomUUID().toString() }
        // A TAXI route must be a TaxiRouteModel instance for this cast to succeed.
        RouteType.TAXI -> (route as TaxiRouteModel).drivingRoute!!.jamUpdates()
                .filter { it.eventType === DrivingRouteJamsEvent.EventType.UPDATED }
                .map { UUID.randomUUID().toString() }
        else -> Observable.empty()
    }

}
