/*
 * Maps any value it receives to Status.WARNING_LOCATION_TIMEOUT and ignores the value itself.
 */
package ru.yandex.yandexbus.inhouse.service.alarm

import rx.functions.Func1

object GuidanceAlarmControllerGetLocationTimeoutObservableClosure3 : Func1<Any?, Any> {

    override fun call(value: Any?): Any {
        return GuidanceAlarmController.Status.WARNING_LOCATION_TIMEOUT
    }
}
