/*
 * Side-effect callback that debug-logs each location mode it receives, after a cast to a nullable
 * LocationMode.
 */
package ru.yandex.yandexbus.inhouse.service.alarm

import ru.yandex.yandexbus.inhouse.utils.settings.LocationStatusProvider

import rx.functions.Action1

import timber.log.Timber

object GuidanceAlarmControllerGetGpsDisabledObservableClosure : Action1<Any?> {

    override fun call(mode: Any?) {
        Timber.d("mode from GpsEventsRepo: %s", mode as LocationStatusProvider.LocationMode?)
    }
}
