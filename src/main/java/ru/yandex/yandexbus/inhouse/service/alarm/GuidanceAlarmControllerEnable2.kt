/*
 * Equality test for distinctUntilChanged in the stop pipeline: a location at the previous
 * location's position counts as unchanged and is dropped, whatever its accuracy.
 */
package ru.yandex.yandexbus.inhouse.service.alarm

import ru.yandex.yandexbus.inhouse.service.location.UserLocation

import rx.functions.Func2

internal class GuidanceAlarmControllerEnable2(private val controller: GuidanceAlarmController) : Func2<UserLocation, UserLocation, Boolean> {

    override fun call(locationOne: UserLocation, locationTwo: UserLocation): Boolean {
        return GuidanceAlarmController.isSamePoint(locationOne, locationTwo)
    }

}
