/*
 * Maps any input, whatever its value, to Status.ERROR_GPS_OFF.
 */
package ru.yandex.yandexbus.inhouse.service.alarm

import rx.functions.Func1

object GuidanceAlarmControllerGetGpsDisabledObservableClosure3 : Func1<Any?, Any> {

    override fun call(mode: Any?): Any {
        return GuidanceAlarmController.Status.ERROR_GPS_OFF
    }
}
