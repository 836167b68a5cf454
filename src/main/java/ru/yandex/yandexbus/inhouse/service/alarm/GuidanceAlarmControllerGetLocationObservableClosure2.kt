/*
 * Maps each location to a status through GuidanceAlarmController.statusOf. The cast is to a
 * non-null UserLocation, so a null input throws.
 */
package ru.yandex.yandexbus.inhouse.service.alarm

import ru.yandex.yandexbus.inhouse.service.location.UserLocation

import rx.functions.Func1

class GuidanceAlarmControllerGetLocationObservableClosure2(
        private val controller: GuidanceAlarmController
) : Func1<Any?, Any> {

    override fun call(location: Any?): Any {
        return GuidanceAlarmController.statusOf(location as UserLocation)
    }
}
