/*
 * For each item, debug-logs only whether the MapKit location is non-null, not the location itself.
 */
package ru.yandex.yandexbus.inhouse.service.alarm

import ru.yandex.yandexbus.inhouse.service.location.UserLocation

import rx.functions.Action1

import timber.log.Timber

object GuidanceAlarmControllerGetMapkitLocationStatusObservableClosure : Action1<Any?> {

    override fun call(location: Any?) {
        Timber.d("location from MapKit is known: %s", (location as UserLocation?) != null)
    }
}
