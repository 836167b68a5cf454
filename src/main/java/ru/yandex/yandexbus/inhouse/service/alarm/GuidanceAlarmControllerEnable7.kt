/*
 * Emits one StopUpdateEvent for each stop on its first arrival in a run, and ends the alarm when
 * that stop is the route's final one.
 */
package ru.yandex.yandexbus.inhouse.service.alarm

import ru.yandex.yandexbus.inhouse.model.route.RouteModel.RouteStop
import ru.yandex.yandexbus.inhouse.service.alarm.GuidanceAlarmController.StopType
import ru.yandex.yandexbus.inhouse.service.alarm.GuidanceAlarmController.StopUpdateEvent
import ru.yandex.yandexbus.inhouse.service.alarm.GuidanceAlarmController.TurnOffReason

import rx.functions.Action1

import timber.log.Timber

internal class GuidanceAlarmControllerEnable7(private val controller: GuidanceAlarmController) : Action1<RouteStop> {

    override fun call(stop: RouteStop) {
        // add() returns false for an id already in the set, so returning to an earlier stop, as in
        // A, B, A, emits nothing the second time.
        val visited = controller.routeData.visitedStopIds.add(stop.stopId)
        if (visited) {
            val event = StopUpdateEvent(GuidanceAlarmController.classifyStop(controller, stop), stop)
            Timber.d("emit stop event: %s : %s", event.type, event.routeStop.toString())
            // Sent before disable(), which completes stopsUpdates, so the LAST_IN_ROUTE event
            // still reaches subscribers.
            controller.stopsUpdates.onNext(event)
            if (event.type == StopType.LAST_IN_ROUTE) {
                controller.disable(TurnOffReason.FINISHED)
            }
        } else {
            Timber.d("stops: already visited: %s", stop.toString())
        }
    }

}
