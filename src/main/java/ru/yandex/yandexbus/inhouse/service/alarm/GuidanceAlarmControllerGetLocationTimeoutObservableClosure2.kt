/*
 * Logs a warning for each event. The seconds count in the message is the fixed literal 30, not a
 * measured time.
 */
package ru.yandex.yandexbus.inhouse.service.alarm

import rx.functions.Action1

import timber.log.Timber

object GuidanceAlarmControllerGetLocationTimeoutObservableClosure2 : Action1<Any?> {

    override fun call(event: Any?) {
        Timber.w("no location from mapkit for %d seconds", 30)
    }
}
