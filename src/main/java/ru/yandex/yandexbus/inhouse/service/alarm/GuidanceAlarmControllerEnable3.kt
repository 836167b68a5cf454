/*
 * Logs each accurate location that reaches the stop pipeline, after positions repeated in a row
 * have been removed.
 */
package ru.yandex.yandexbus.inhouse.service.alarm

import ru.yandex.yandexbus.inhouse.service.location.UserLocation

import rx.functions.Action1

import timber.log.Timber

internal class GuidanceAlarmControllerEnable3(private val controller: GuidanceAlarmController) : Action1<UserLocation> {

    override fun call(location: UserLocation) {
        Timber.d("stops: new location: %s", GuidanceAlarmController.describeLocation(location))
    }

}
