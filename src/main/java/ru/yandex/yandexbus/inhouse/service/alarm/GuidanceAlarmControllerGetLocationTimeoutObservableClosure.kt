/*
 * Maps any value it receives to Status.OK and ignores the value itself.
 */
package ru.yandex.yandexbus.inhouse.service.alarm

import rx.functions.Func1

object GuidanceAlarmControllerGetLocationTimeoutObservableClosure : Func1<Any?, Any> {

    override fun call(value: Any?): Any {
        return GuidanceAlarmController.Status.OK
    }
}
