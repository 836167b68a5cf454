/*
 * Maps a location to a status: null gives WARNING_MAPKIT_LOCATION_STATUS, and any non-null
 * location gives OK.
 */
package ru.yandex.yandexbus.inhouse.service.alarm

import ru.yandex.yandexbus.inhouse.service.location.UserLocation

import rx.functions.Func1

object GuidanceAlarmControllerGetMapkitLocationStatusObservableClosure2 : Func1<Any?, Any> {

    override fun call(location: Any?): Any {
        return when (location as UserLocation?) {
            null -> GuidanceAlarmController.Status.WARNING_MAPKIT_LOCATION_STATUS
            else -> GuidanceAlarmController.Status.OK
        }
    }
}
