package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.RouteType
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import rx.Observable
import java.util.UUID

internal object JamsUpdater {

    @JvmStatic
    fun jamsUpdates(route: RouteModel): Observable<String> = when (route.routeType) {
        // Non-null native route is required here; a null one throws.
        RouteType.MASSTRANSIT -> routeJamUpdates(route.nativeRoute!!)
                .filter { it.eventType === RouteJamsEvent.EventType.UPDATED }
                .map { UUID.randomUUID().toString() }
        RouteType.TAXI -> drivingRouteJamUpdates((route as TaxiRouteModel).drivingRoute!!)
                .filter { it.eventType === DrivingRouteJamsEvent.EventType.UPDATED }
                .map { UUID.randomUUID().toString() }
        else -> Observable.empty()
    }

}
