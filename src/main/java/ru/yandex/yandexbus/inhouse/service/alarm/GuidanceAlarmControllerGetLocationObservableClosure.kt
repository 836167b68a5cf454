/*
 * Debug-logs each received location as the text built by GuidanceAlarmController.describeLocation,
 * after a cast to a nullable UserLocation.
 */
package ru.yandex.yandexbus.inhouse.service.alarm

import ru.yandex.yandexbus.inhouse.service.location.UserLocation

import rx.functions.Action1

import timber.log.Timber

class GuidanceAlarmControllerGetLocationObservableClosure(
        private val controller: GuidanceAlarmController
) : Action1<Any?> {

    override fun call(location: Any?) {
        Timber.d("location from mapkit: %s", GuidanceAlarmController.describeLocation(location as UserLocation?))
    }
}
