/*
 * Turns a location into at most one stop: the route stop closest to it, kept only when nearer than
 * that stop's warning distance.
 */
package ru.yandex.yandexbus.inhouse.service.alarm

import ru.yandex.yandexbus.inhouse.model.route.RouteModel.RouteStop
import ru.yandex.yandexbus.inhouse.service.location.UserLocation

import rx.Observable
import rx.functions.Func1

internal class GuidanceAlarmControllerEnable4(private val controller: GuidanceAlarmController) : Func1<UserLocation, Observable<RouteStop>> {
    override fun call(location: UserLocation): Observable<RouteStop> {
        // Example: if the closest stop is a regular GROUND stop at 120 m, which is under 150 m, it
        // passes; at 200 m nothing is emitted, even when another stop lies within its own radius.
        return GuidanceAlarmController.closestStop(controller, location).filter { routeStop ->
                (GuidanceAlarmController.distanceTo(location, routeStop)) < GuidanceAlarmController.warningDistance(controller, routeStop)
        }
    }

}
